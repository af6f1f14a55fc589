/*
 * Stand-in for the ScrollBar interface of the com.shizhefei "indicator" library (the bar under the
 * selected tab of a ScrollIndicatorView). Only what MyOrderActivity uses: a bar that draws itself in
 * the rectangle it is given, and the BOTTOM_FLOAT gravity (drawn over the bottom edge of the tabs).
 */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    enum Gravity {
        BOTTOM_FLOAT
    }

    /** Height of the bar in pixels. */
    int getHeight();

    /** Draws the bar in the given rectangle of the indicator's canvas. */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
