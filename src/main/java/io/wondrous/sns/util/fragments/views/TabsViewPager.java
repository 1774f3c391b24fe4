package io.wondrous.sns.util.fragments.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import foreground.ForegroundHelper;

/**
 * A ViewPager that draws a foreground through a ForegroundHelper, tells registered listeners when
 * it is attached to or detached from a window, and ignores touch while disabled. Under a non-exact
 * height, it sizes itself to its tallest page. The helper is created once in the constructor.
 * Drawing, layout, size, state and touch callbacks forward to the helper after the superclass
 * handles them; touch events go to the helper first. Before the helper exists, the foreground
 * getters and setters fall back to defaults or do nothing.
 */
public class TabsViewPager extends ViewPager {

    public interface OnAttachStateChangeListener {

        /**
         * Called when this View has been attached to a window.
         */
        void onViewAttachedToWindow(View view);

        /**
         * Called when this View has been detached from its window.
         */
        void onViewDetachedFromWindow(View view);
    }


    /**
     * Listeners are called in list order, after the superclass has finished its own attach or
     * detach work.
     */
    public List<TabsViewPager.OnAttachStateChangeListener> attachStateListeners = new ArrayList<>();

    public ForegroundHelper foregroundHelper;


    public TabsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initForeground(context, attrs, 0);
    }

    public final void initForeground(Context context, AttributeSet attrs, int defStyle) {
        // This guard makes the setup run only once, even if initForeground is called again.
        if (foregroundHelper == null) {
            foregroundHelper = new ForegroundHelper(this);
            foregroundHelper.init(context, attrs, defStyle);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (foregroundHelper != null) {
            final int scrollX = getScrollX();

            final int saveCount = canvas.save();
            // ViewPager scrolls its content horizontally, so shifting the canvas by scrollX keeps
            // the foreground over the visible page instead of the first page. The saved canvas
            // state is restored afterwards.
            canvas.translate(scrollX, 0);
            foregroundHelper.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (foregroundHelper != null) {
            foregroundHelper.drawableStateChanged();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public Drawable getForeground() {
        // The helper is null until initForeground runs. Any call before that uses the superclass
        // foreground.
        return (foregroundHelper != null) ? foregroundHelper.getForeground() : super.getForeground();
    }

    @Override
    public int getForegroundGravity() {
        // Without a helper, the reported gravity is NO_GRAVITY.
        return (foregroundHelper != null) ? foregroundHelper.getForegroundGravity() : Gravity.NO_GRAVITY;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foregroundHelper != null) {
            foregroundHelper.jumpDrawablesToCurrentState();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        for (OnAttachStateChangeListener attachStateChangeListener : attachStateListeners) {
            attachStateChangeListener.onViewAttachedToWindow(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        for (OnAttachStateChangeListener attachStateChangeListener : attachStateListeners) {
            attachStateChangeListener.onViewDetachedFromWindow(this);
        }
    }

    /**
     * A disabled pager never intercepts touches, so its children still receive them. An
     * IllegalArgumentException from ViewPager is treated as not intercepting.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isEnabled()) {
            try {
                return super.onInterceptTouchEvent(ev);
            }catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (foregroundHelper != null) {
            foregroundHelper.onLayout(changed);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height, size the pager to its tallest child
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int h = 0;
            // The first super.onMeasure lets ViewPager set up its pages as children before they
            // are measured. With no children, h stays 0 and the pager is measured at height 0.
            for (int i = 0; i < getChildCount(); ++i) {
                View view = getChildAt(i);
                // Each page gets the pager's width spec and an unspecified height, so it reports
                // its natural height.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int viewH = view.getMeasuredHeight();
                h = Math.max(h, viewH);
            }
            // For example, pages measuring 120 and 200 pixels produce an exact spec of 200 for the
            // final measure pass.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foregroundHelper != null) {
            foregroundHelper.onSizeChanged();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper sees every touch event, even when the pager is disabled and the event is not
        // handled.
        if(foregroundHelper != null) {
            foregroundHelper.onTouchEvent(event);
        }
        if (isEnabled()) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void setForeground(Drawable who) {
        if (foregroundHelper != null) {
            foregroundHelper.setForeground(who);
        }
    }

    @Override
    public void setForegroundGravity(int foregroundGravity) {
        // Like setForeground, this does nothing until the helper exists.
        if (foregroundHelper != null) {
            foregroundHelper.setForegroundGravity(foregroundGravity);
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the helper's drawable here lets that drawable invalidate and animate on this
        // view.
        return super.verifyDrawable(who) || (foregroundHelper != null && foregroundHelper.verifyDrawable(who));
    }

}
