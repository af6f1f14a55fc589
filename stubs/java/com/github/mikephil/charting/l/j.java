// Stand-in for MPAndroidChart's ViewPortHandler (obfuscated name l.j): the project's axis renderer k.u_2 only
// passes one on to its base k.s.
package com.github.mikephil.charting.l;

public class j {
}
