/*
 * Stand-in for the OnTransitionTextListener of the com.shizhefei "indicator" library: colours a
 * TextView tab between the unselected and the selected colour as the pager moves to or from it.
 */
package com.shizhefei.view.indicator.transition;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.ScrollIndicatorView;

public class OnTransitionTextListener implements ScrollIndicatorView.OnTransitionListener {

    private int selectColor;
    private int unSelectColor;

    public OnTransitionTextListener setColorId(Context context, int selectColorId, int unSelectColorId) {
        selectColor = context.getResources().getColor(selectColorId);
        unSelectColor = context.getResources().getColor(unSelectColorId);
        return this;
    }

    /** selectPercent 1 is the selected tab, 0 an unselected one; values between blend the two colours. */
    @Override
    public void onTransition(View tabView, int position, float selectPercent) {
        ((TextView) tabView).setTextColor(blend(unSelectColor, selectColor, selectPercent));
    }

    private static int blend(int from, int to, float percent) {
        int a = mix(from >>> 24, to >>> 24, percent);
        int r = mix((from >> 16) & 0xff, (to >> 16) & 0xff, percent);
        int g = mix((from >> 8) & 0xff, (to >> 8) & 0xff, percent);
        int b = mix(from & 0xff, to & 0xff, percent);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(int from, int to, float percent) {
        return Math.round(from + (to - from) * percent);
    }
}
