/*
 * A pager with user swiping turned off that advances itself on a timer. startAutoSwipe subscribes
 * to an RxJava interval whose ticks call scrollToNextPage on the main thread, and scrolling past
 * the last page disposes the subscription through stopAutoSwipe. The constructors replace
 * ViewPager's scroller with DurationScroller, so every page change animates for the duration set
 * by setTransitionDuration.
 */
package com.aa.swipe.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class AutoSwipeViewPager extends DeckMode {
    private Timer mAutoSwipeTimer;
    private DurationScroller mScroller;
    private io.reactivex.disposables.Disposable mTimerDisposable;

    public AutoSwipeViewPager(Context context) {
        super(context);
        super.setPageSwipeEnabled(false);
        initScroller();
    }

    public AutoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setPageSwipeEnabled(false);
        initScroller();
    }

    /**
     * With three pages and current item 2, nextPage is 3, which is not below the count, so the
     * timer stops instead of scrolling; a missing adapter also stops it.
     */
    public final void scrollToNextPage() {
        int nextPage = this.getCurrentItem() + 1;
        PagerAdapter adapter = this.getAdapter();

        if (adapter != null && nextPage < adapter.getCount()) {
            setCurrentItem(nextPage, (nextPage != 0));
        } else {
            stopAutoSwipe();
        }
    }

    public final void onTimerTick(Long it) {
        scrollToNextPage();
    }

    // Swaps ViewPager's private scroller for one with a configurable duration.
    public final void initScroller() {
        try {
            Field scroller;
            scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // Stored in the field before being installed, so setTransitionDuration changes the
            // same scroller the pager uses; if reflection fails, the field stays unset.
            DurationScroller mScroller = new DurationScroller(getContext());
            this.mScroller = mScroller;
            scroller.set(this, mScroller);
        } catch (Exception exception2) {
            exception2.printStackTrace();
        }
    }

    public void startAutoSwipe(long timeInMillis, long delayInMillis) {
        // Any running interval is disposed first, so only one timer ever drives the pager. The
        // first argument is the delay before the first tick, and the second is the gap between
        // ticks.
        stopAutoSwipe();
        mTimerDisposable = io.reactivex.Observable.interval(timeInMillis, delayInMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onTimerTick);
    }

    public void stopAutoSwipe() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    /**
     * Sets the duration of the page transition animation.
     * @param duration duration in ms
     */
    public void setTransitionDuration(int duration) {
        mScroller.setScrollDuration(duration);
    }

    public class DurationScroller extends Scroller {

        private int mScrollDuration = 600;

        public DurationScroller(Context context) {
            super(context, new AccelerateDecelerateInterpolator());
        }

        public void setScrollDuration(int scrollDuration) {
            this.mScrollDuration = scrollDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignores the duration the pager asks for and uses mScrollDuration instead, which is
            // 600 ms unless changed.
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
