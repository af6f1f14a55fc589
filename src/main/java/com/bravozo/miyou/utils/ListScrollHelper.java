package com.bravozo.miyou.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides a top and bottom bar out of view, or notifies a callback, as a list scrolls. A
 * transparent placeholder header keeps the first rows below the top bar.
 */
public class ListScrollHelper {

    /**
     * A method for attaching listener for scroll and touch events.
     * That listener controls header visibility depends on scroll direction.
     * @param context  an activity context
     * @param listView listview controlled
     * @param topView  top view slide in or slide out
     * @param bottomView bottom view slide in or slide out
     * @param height   Height of placeholder view added above listview.
     */
    public static void attachSlideHelper(Context context,ListView listView, View topView, View bottomView, int height) {
        // Nothing holds the helper afterwards except the listeners it installs on the list.
        final SlideHelper helper = new SlideHelper();
        helper.init(context, listView, topView, bottomView, height);
    }

    /**
     * A method for attaching listener for scroll and touch events.
     * That listener controls header visibility depends on scroll direction.
     * @param context  an activity context
     * @param listView listview controlled
     * @param height   Height of placeholder view added above listview.
     * @param callback an interface for header state callback.
     */
    public static void attachCallbackHelper(Context context,ListView listView, int height, ScrollCallback callback) {
        final ScrollCallbackHelper helper = new ScrollCallbackHelper();
        helper.init(context, listView, height, callback);
    }

    /**
     * An interface for scroll callback listener.
     */
    public interface ScrollCallback {
        /**
         * Called when header is about to be shown.
         */
        void onHeaderShow();

        /**
         * Called when header is about to be hidden.
         */
        void onHeaderHide();
    }


    /**
     * State shared by SlideTouchListener and SlideScrollListener, which decide when to call
     * showViews and hideViews.
     */
    static class SlideHelper {
    	int slop = 10;
    	
    	public SlideHelper() {
    	}
    	
        public void init(Context content, ListView listView, View headerView, View footerView, int height) {
        	
        	ViewConfiguration configuration = ViewConfiguration.get(content);
            // Movement must exceed 90% of the system touch slop before a direction counts. For
            // example, a slop of 24 px gives 21, because the cast truncates 21.6.
            slop = (int) ((double) configuration.getScaledTouchSlop() * 0.9D);
            
            this.listView = listView;
            this.headerView = headerView;
            this.bottomView = footerView;
            
            final View view = new View(listView.getContext());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.parseColor("#00000000"));

            // This header is adapter position 0, so getFirstVisiblePosition() > 0 means the
            // placeholder has scrolled away.
            listView.addHeaderView(view);
            // These replace any scroll or touch listener already set on the list, since a list
            // keeps only one of each.
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchListener(touchListener);
        }

        ListView listView;
        View headerView;
        View bottomView;
        AnimatorSet showAnimator;
        AnimatorSet hideAnimator;

        View.OnTouchListener touchListener = new SlideTouchListener(this);

        AbsListView.OnScrollListener scrollListener = new SlideScrollListener(this);

        /**
         * Cancels a running hide so the two animations don't fight. A show that is already running
         * is left to finish, not restarted.
         */
        final void showViews() {
            if (hideAnimator != null && hideAnimator.isRunning()) {
                hideAnimator.cancel();
            }
            if (showAnimator == null || !showAnimator.isRunning()) {
            	showAnimator = new AnimatorSet();
                List<Animator> animator = new ArrayList<Animator>();
                if (headerView != null)
                    animator.add(ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), 0));
                if (bottomView != null)
                    animator.add(ObjectAnimator.ofFloat(bottomView, "translationY", bottomView.getTranslationY(), 0));
                showAnimator.setDuration(300).playTogether(animator);
                showAnimator.start();
            }
        }

        /**
         * Moves the header up by its own height and the footer down by its own height. Heights are
         * read now, so a view not yet laid out (height 0) does not move.
         */
        final void hideViews() {
            if (showAnimator != null && showAnimator.isRunning()) {
                showAnimator.cancel();
            }
            if (hideAnimator == null || !hideAnimator.isRunning()) {
            	hideAnimator = new AnimatorSet();
                List<Animator> animator = new ArrayList<Animator>();
                if (headerView != null)
                    animator.add(ObjectAnimator.ofFloat(headerView, "translationY", headerView.getTranslationY(), -headerView.getHeight()));
                if (bottomView != null)
                    animator.add(ObjectAnimator.ofFloat(bottomView, "translationY", bottomView.getTranslationY(), bottomView.getHeight()));
                hideAnimator.setDuration(300).playTogether(animator);
                hideAnimator.start();
            }
        }
    }


    /**
     * Same placeholder and slop setup as SlideHelper, but direction changes go to a ScrollCallback
     * instead of animations.
     */
    static class ScrollCallbackHelper {
    	int slop = 10;
    	
    	public ScrollCallbackHelper() {
    	}
    	
    	public void init(Context context, ListView listView, int height, ScrollCallback callback) {
    		ViewConfiguration configuration = ViewConfiguration.get(context);
            slop = (int) ((double) configuration.getScaledTouchSlop() * 0.9D);
            
            this.listView = listView;
            this.callback = callback;
            
            View view = new View(listView.getContext());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.parseColor("#00000000"));
            
            listView.addHeaderView(view);
            listView.setOnScrollListener(scrollListener);
            listView.setOnTouchListener(touchListener);
        }
    	
        ListView listView;
        ScrollCallback callback;
        
        View.OnTouchListener touchListener = new CallbackTouchListener(this);
        AbsListView.OnScrollListener scrollListener = new CallbackScrollListener(this);

        /**
         * A null callback is allowed; events are then dropped.
         */
        final void dispatchHeaderHide() {
            if (callback != null)
            	callback.onHeaderHide();
        }

        final void dispatchHeaderShow() {
            if (callback != null)
            	callback.onHeaderShow();
        }
    	
    }

}
