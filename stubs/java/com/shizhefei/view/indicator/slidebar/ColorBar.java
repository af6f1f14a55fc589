/*
 * Stand-in for the ColorBar of the com.shizhefei "indicator" library: a ScrollBar that is a plain
 * bar of one colour and a fixed height, as wide as the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar implements ScrollBar {

    private final int height;
    private final Paint paint = new Paint();

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
