/*
 * A linear layout manager that moves its RecyclerView forward by one item after a delay whenever
 * scrolling is idle. A positive page delay turns paging on. schedulePaging posts message 0 on a
 * main-looper handler, and PagingHandler turns that message into scrollToNextPage. The scroll
 * listener reschedules each time scrolling returns to idle and cancels on any other state, so a
 * drag stops the timer and settling restarts it. The RecyclerView reference and the listener exist
 * only between attach and detach, and detach cancels any pending message first.
 */
package io.wondrous.sns.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoPagingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Set only while attached; scrollToNextPage checks it for null before scrolling.
     */
    public RecyclerView mRecyclerView;
    /**
     * Zero or negative disables paging; change it through setPageDelayMillis so the timer is
     * started or cancelled to match.
     */
    public long mPageDelayMillis;

    /**
     * Created lazily by schedulePaging and dropped by cancelPaging, so null means no page turn can
     * be pending.
     */
    @Nullable
    public Handler mPagingHandler;
    public RecyclerView.OnScrollListener mScrollListener;

    public AutoPagingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        super.onAttachedToWindow(recyclerView);
        mRecyclerView = recyclerView;
        mScrollListener = new ScrollListener(this);
        mRecyclerView.k(mScrollListener);
        // Resumes paging when a positive delay was set before the view was attached.
        if (mPageDelayMillis > 0L) {
            schedulePaging();
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Pending paging is cancelled before the reference is cleared.
        cancelPaging();
        if (mScrollListener != null) {
            mRecyclerView.d1(mScrollListener);
            mScrollListener = null;
        }
        mRecyclerView = null;
    }

    /**
     * Auto-scroll to the next "page" of the current layout
     */
    public final void scrollToNextPage() {
        // Pages only when attached, enabled and h0() is at least 2; the target is one past the
        // value of i2().
        if (mRecyclerView != null && mPageDelayMillis > 0 && h0() >= 2) {
            mRecyclerView.u1(i2() + 1);
        }
    }

    /**
     * Cancels any future automated paging.
     */
    public final void cancelPaging() {
        if (mPagingHandler == null) {
            return;
        }
        // Message 0 is the only message this manager sends, so removing it drops any pending page
        // turn.
        mPagingHandler.removeMessages(0);
        mPagingHandler = null;
    }

    /**
     * Delay and auto-advance forward.
     */
    public final void schedulePaging() {
        if (mPageDelayMillis <= 0L) {
            return;
        }
        if (mPagingHandler == null) {
            // The main looper makes the timed scroll run on the UI thread.
            mPagingHandler = new PagingHandler(Looper.getMainLooper(), this);
        }
        mPagingHandler.sendEmptyMessageDelayed(0, mPageDelayMillis);
    }

    /**
     * Notify pause or resume of auto-scrolling.
     *
     * @param pageDelayMillis delay in milliseconds, from selection, prior to the next scroll
     */
    public void setPageDelayMillis(long pageDelayMillis) {
        mPageDelayMillis = pageDelayMillis;

        // Example: 3000 schedules a page turn three seconds out when w0() is true; 0 or -1 cancels
        // any pending one.
        if (mPageDelayMillis <= 0L) {
            cancelPaging();
        } else if (w0()) {
            schedulePaging();
        }
    }

    public static void onScrollIdle(AutoPagingLinearLayoutManager layoutManager) {
        layoutManager.schedulePaging();
    }

    public static void onScrollActive(AutoPagingLinearLayoutManager layoutManager) {
        layoutManager.cancelPaging();
    }

    public static void onPageTimerFired(AutoPagingLinearLayoutManager layoutManager) {
        layoutManager.scrollToNextPage();
    }

    public static class PagingHandler extends Handler {

        @NonNull
        public final AutoPagingLinearLayoutManager mLayoutManager;

        public PagingHandler(Looper looper, @NonNull AutoPagingLinearLayoutManager layoutManager) {
            super(looper);
            mLayoutManager = layoutManager;
        }

        @Override
        public void handleMessage(Message message) {
            // Only message 0 is handled here; any other message goes to the base Handler.
            switch (message.what) {
                case 0:
                    onPageTimerFired(mLayoutManager);
                    break;
                default:
                    super.handleMessage(message);
                    break;
            }
        }
    }

    public static class ScrollListener extends RecyclerView.OnScrollListener {
        @NonNull
        public final AutoPagingLinearLayoutManager layoutManager;

        public ScrollListener(@NonNull AutoPagingLinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Dragging or settling cancels the timer, and a return to idle starts the full delay
            // again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScrollIdle(layoutManager);
            } else {
                onScrollActive(layoutManager);
            }
        }
    }

}
