/*
 * A ViewPager whose swipe paging can be switched off at run time through setPagingEnabled, a flag
 * both touch overrides check on every event. When it is off, both return false without calling the
 * base class. The pager then neither steals nor consumes touches, and pages change only through
 * calls from code.
 */
package io.wondrous.sns.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import com.meetme.util.android.ViewGuards;

public class NotScrollableViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public NotScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Touch events are not intercepted while paging is disabled
    @SuppressWarnings("all")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    // Touch events are not handled while paging is disabled
    @SuppressWarnings("all")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Keep
    @Override
    public void removeView(View view) {
        ViewGuards.guard();
        super.removeView(view);
    }

    @Keep
    @Override
    public void removeViewInLayout(View view) {
        ViewGuards.guard();
        super.removeViewInLayout(view);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
