package com.aa.swipe.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging by the user's swipe can be turned off (AutoSwipeViewPager's base); while
 * off, touches don't move the pages and only code (setCurrentItem) does.
 */
public class DeckMode extends ViewPager {
    private boolean pageSwipeEnabled = true;

    public DeckMode(Context context) {
        super(context);
    }

    public DeckMode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSwipeEnabled(boolean enabled) {
        pageSwipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pageSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pageSwipeEnabled && super.onTouchEvent(ev);
    }
}
