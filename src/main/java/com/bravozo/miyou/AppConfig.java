/*
 * Holds one app-wide debug flag, fixed at true as a constant.
 */
package com.bravozo.miyou;

public final class AppConfig {
    public static final boolean debug = true;
}
