/*
 * Extends the swipe-refresh layout so that the child tested for scrolling can be named by an XML
 * attribute, with a MultiStateView first child swapped for its content view. Once a vertical move
 * passes the touch slop, it stops intercepting the rest of that gesture. The layout also resets
 * refreshing, disappearing children and animation when it is detached or hidden. Requests to stop
 * intercepting are forwarded to its own parent as well.
 */
package com.meetme.util.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meetme.android.multistateview.MultiStateView;

import com.aa.swipe.R;

public class SnsSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Distance in pixels that a pointer must move vertically before the gesture counts as a drag;
     * it is read once from the system ViewConfiguration.
     */
    public final float touchSlop;
    /**
     * -1 means no descendant id was set, so c() falls back to the first child.
     */
    @IdRes
    public int scrollingDescendantId = -1;

    /**
     * Pointer recorded on ACTION_DOWN; the move check is skipped while this is -1.
     */
    public int activePointerId;
    /**
     * -1 means no start position is known, which also skips the move check; getMotionEventY can
     * leave it at -1 on ACTION_DOWN.
     */
    public float initialMotionY = -1f;
    /**
     * Set once a move passes touchSlop; while it is true, later moves are not intercepted, and it
     * is cleared on up, cancel and pointer-up.
     */
    public boolean isBeingDragged = false;

    public SnsSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        readAttributes(context, attrs);
    }

    /**
     * @return Whether the scrolling descendant (or the first child, or the content of a
     *         {@link MultiStateView} first child) is shown and can scroll up.
     */
    @Override
    public boolean c() {
        View scrollingView;
        // An id set by attribute wins even when findViewById finds nothing; the result is then
        // false, with no fallback to the first child.
        if (scrollingDescendantId != -1) {
            scrollingView = findViewById(scrollingDescendantId);
        } else if (getChildCount() > 0) {
            scrollingView = getChildAt(0);
            // A MultiStateView is not tested itself: its content view is used when it has one, and
            // otherwise the MultiStateView stays the tested view.
            if (scrollingView instanceof MultiStateView) {
                View content = ((MultiStateView) scrollingView).getContentView();
                if (content != null) {
                    scrollingView = content;
                }
            }
        } else {
            scrollingView = null;
        }

        // A missing or hidden view reports false without being queried.
        if (scrollingView == null || !scrollingView.isShown()) {
            return false;
        }

        return ViewCompat.f(scrollingView, -1);
    }

    @Override
    public void onDetachedFromWindow() {
        if (h()) {
            // Screen has changed - reset, remove any pending refresh events
            setRefreshing(false);
            clearDisappearingChildren();
            clearAnimation();
        }

        // The reset above runs before super's detach handling.
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A disabled layout neither intercepts nor handles touches; onTouchEvent makes the same
        // check.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.e(event, 0);
                // If the pointer's index is not found, this stores -1, which disables the move
                // check below until the next down.
                initialMotionY = getMotionEventY(event, activePointerId);
                break;
            case MotionEvent.ACTION_MOVE: {
                // Returning false without calling super leaves every further move of this gesture
                // with the child.
                if (isBeingDragged) {
                    return false;
                }

                if (initialMotionY != -1 && activePointerId != -1) {
                    final float y = getMotionEventY(event, activePointerId);
                    if (y != -1) {
                        final float yDiff = y - initialMotionY;
                        // Example: with touchSlop 8 and a start at y=100, a move to y=109 gives
                        // |9| > 8 and marks a drag; a move to y=91 counts too because of the
                        // absolute value.
                        if (Math.abs(yDiff) > touchSlop) {
                            isBeingDragged = true;
                            return false;
                        }
                    }
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // Any pointer going up clears the drag flag, not just the tracked pointer.
            case MotionEvent.ACTION_POINTER_UP: {
                isBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                isBeingDragged = false;
                break;
            }
        }

        // Every other event, including a move still inside the slop, goes through the normal
        // swipe-refresh handling.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        super.requestDisallowInterceptTouchEvent(b);

        // Pass the request on to the parent as well, so that horizontally scrolling
        // views inside this layout keep their touch events
        ViewParent parent = getParent();
        // A layout that is not attached has no parent, so only the local call is made.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(b);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Only INVISIBLE or GONE triggers the same reset as detaching; becoming visible changes
        // nothing here.
        if (visibility != View.VISIBLE) {
            if (h()) {
                // Screen has changed - reset, remove any pending refresh events
                setRefreshing(false);
                clearDisappearingChildren();
                clearAnimation();
            }
        }

        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * A negative index from the lookup yields -1, which each caller checks for as "no position".
     */
    public final float getMotionEventY(MotionEvent event, int activePointerId) {
        final int index = MotionEventCompat.a(event, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.f(event, index);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnsSwipeRefreshLayout);
        int scrollingDescendant = a.getResourceId(R.styleable.SnsSwipeRefreshLayout_scrollingDescendant, -1);
        // A missing attribute leaves the -1 default, so c() uses the first child.
        if (scrollingDescendant != -1) {
            scrollingDescendantId = scrollingDescendant;
        }
        a.recycle();
    }
}
