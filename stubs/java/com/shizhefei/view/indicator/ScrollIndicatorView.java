/*
 * Stand-in for the ScrollIndicatorView of the com.shizhefei "indicator" library: a horizontally
 * scrolling strip of tab views with a scroll bar under the selected tab. The tabs share the width
 * when they fit; a tap on a tab is reported to the IndicatorViewPager, which switches the page, and
 * the pager's movement moves the bar and recolours the tabs through the OnTransitionListener.
 * Only the members MyOrderActivity and IndicatorViewPager use.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView {

    /** Told how selected each tab is: 1 for the selected tab, 0 for the others, between while paging. */
    public interface OnTransitionListener {
        void onTransition(View tabView, int position, float selectPercent);
    }

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout tabContainer;
    private ScrollBar scrollBar;
    private OnTransitionListener transitionListener;
    private OnTabClickListener tabClickListener;
    private int position;
    private float positionOffset;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        transitionListener = listener;
        updateTabs();
    }

    ViewGroup getTabContainer() {
        return tabContainer;
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    void removeAllTabs() {
        tabContainer.removeAllViews();
    }

    void addTab(View tab) {
        final int index = tabContainer.getChildCount();
        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(index);
                }
            }
        });
        // Equal weights share out the width left over when all tabs fit on the screen.
        tabContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, 1f));
        updateTabs();
    }

    void setCurrentItem(int item) {
        position = item;
        positionOffset = 0;
        updateTabs();
        scrollToBar();
        invalidate();
    }

    void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        updateTabs();
        scrollToBar();
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            float percent = 0;
            if (i == position) {
                percent = 1 - positionOffset;
            } else if (i == position + 1) {
                percent = positionOffset;
            }
            View tab = tabContainer.getChildAt(i);
            tab.setSelected(i == position && positionOffset == 0);
            if (transitionListener != null) {
                transitionListener.onTransition(tab, i, percent);
            }
        }
    }

    /** Left and right edge of the bar, in the strip's own coordinates. */
    private int[] barBounds() {
        View tab = tabContainer.getChildAt(position);
        if (tab == null) {
            return null;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabContainer.getChildAt(position + 1);
        if (next != null && positionOffset > 0) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        int offset = tabContainer.getLeft();
        return new int[]{offset + Math.round(left), offset + Math.round(right)};
    }

    private void scrollToBar() {
        int[] bounds = barBounds();
        if (bounds != null && getWidth() > 0) {
            scrollTo((bounds[0] + bounds[1]) / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollToBar();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int[] bounds = barBounds();
        if (scrollBar == null || bounds == null) {
            return;
        }
        // BOTTOM_FLOAT: the bar lies over the bottom edge of the tabs.
        int bottom = getHeight() - getPaddingBottom();
        scrollBar.draw(canvas, bounds[0], bottom - scrollBar.getHeight(), bounds[1], bottom);
    }
}
