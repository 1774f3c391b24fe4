/*
 * Pager whose drag paging can be turned off, either through the XML attribute canSwipe (default
 * true) or through setCanSwipe. While it is off, touch interception and touch handling report
 * false, so a drag never pages it. canScroll also reports a nested pager of this type that cannot
 * swipe as not scrollable, so the enclosing pager can take the gesture. An
 * IllegalArgumentException from the base touch handling is swallowed and treated as unhandled.
 */
package com.selvetor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aa.swipe.R;

public class DisableableViewPager extends ViewPager {

    public boolean canSwipe;

    public DisableableViewPager(Context context) {
        this(context, null);
    }

    public DisableableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        canSwipe = true;

        TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.DisableableViewPager);
        canSwipe = ta.getBoolean(R.styleable.DisableableViewPager_canSwipe, true);
        ta.recycle();
    }

    public boolean getCanSwipe() {
        return canSwipe;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        // Only the view passed in is checked; other view types go straight to the base logic.
        if (view instanceof DisableableViewPager) {
            if (!((DisableableViewPager) view).getCanSwipe()) {
                return false;
            }
        }

        return super.canScroll(view, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Short-circuit: with swiping off, the base class never sees the event at all.
            return (canSwipe && super.onInterceptTouchEvent(ev));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return (canSwipe && super.onTouchEvent(ev));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
