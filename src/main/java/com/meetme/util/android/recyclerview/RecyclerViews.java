package com.meetme.util.android.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Utilities for use with {@link androidx.recyclerview.widget.RecyclerView}
 */
public class RecyclerViews {

    /**
     * Helper method to add an {@link com.meetme.util.android.recyclerview.RecyclerViews.OnScrollAutoPagingListener} to the given {@link
     * androidx.recyclerview.widget.RecyclerView}
     *
     * @param recyclerView the recyclerView to listen to
     * @param listener a {@link com.meetme.util.android.recyclerview.RecyclerViews.OnScrollAutoPagingListener.OnAutoPageListener} to process the change events
     */
    public static void addAutoPaging(@NonNull RecyclerView recyclerView, @NonNull OnScrollAutoPagingListener.OnAutoPageListener listener) {
        recyclerView.addOnScrollListener(new OnScrollAutoPagingListener(listener));
    }

    /**
     * Whether the given {@link androidx.recyclerview.widget.RecyclerView} can scroll further down (direction 1) or up (any other direction)
     */
    public static boolean canScrollInDirection(@NonNull RecyclerView recyclerView, @ScrollDirection int direction) {
        int childCount = recyclerView.getChildCount();

        // No laid-out children means no scrolling is possible in either direction, so the adapter
        // and layout manager are never queried.
        if (childCount == 0) {
            return false;
        }

        // Throws IllegalArgumentException for layout managers other than linear or staggered grid.
        int firstVisiblePosition = getFirstVisiblePosition(recyclerView);

        if (direction == 1) { // Down
            int childCountTotal = recyclerView.getAdapter().getItemCount();
            final View lastChild = recyclerView.getChildAt(childCount - 1);
            // Example: first visible 10, 5 children, 20 items. 10 + 5 = 15 < 20, so unseen items
            // lie below.
            if (firstVisiblePosition + childCount < childCountTotal) {
                return true;
            }
            // Every remaining item is already laid out. Scrolling is still possible if the last
            // child ends below the bottom padding edge.
            return lastChild.getBottom() > recyclerView.getHeight() - recyclerView.getPaddingBottom();
        } else { // Up
            final View firstChild = recyclerView.getChildAt(0);
            // Any position before the first visible one means content lies above.
            if (firstVisiblePosition > 0) {
                return true;
            }
            // Position 0 is visible, so scrolling up is possible only if its top is clipped above
            // the top padding.
            return firstChild.getTop() < recyclerView.getPaddingTop();
        }
    }

    public static int getFirstVisiblePosition(@NonNull RecyclerView recyclerView) {
        return getFirstVisiblePosition(recyclerView.getLayoutManager());
    }

    /**
     * Get the position of the first visible item. For StaggeredGridLayoutManager, the position of the first item in the first "row" or "column" is returned.
     *
     * @param layoutManager {@link androidx.recyclerview.widget.RecyclerView.LayoutManager} to use for first visible item
     *
     * @return index of first visible item
     *
     * @throws IllegalArgumentException if the {@link androidx.recyclerview.widget.RecyclerView.LayoutManager} is null or not supported
     */
    public static int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = new int[sglm.getSpanCount()];
            sglm.findFirstVisibleItemPositions(positions);
            // Only the first entry is returned; the rest of the array is ignored.
            return positions[0];
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else {
            // A null layout manager also ends here, because instanceof is false for null.
            throw new IllegalArgumentException("This LayoutManager is null or not yet supported!");
        }
    }

    public static int getLastVisiblePosition(RecyclerView recyclerView) {
        return getLastVisiblePosition(recyclerView.getLayoutManager());
    }

    public static int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // Unlike getFirstVisiblePosition, an unsupported or null manager returns NO_POSITION
        // instead of throwing.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            return positions[positions.length - 1];
        } else {
            return RecyclerView.NO_POSITION;
        }
    }

    public static int getSpanCount(RecyclerView recyclerView) {

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other manager, including staggered grids and null, counts as one span.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) layoutManager;
            return glm.getSpanCount();
        } else {
            return 1;
        }
    }

    /**
     * Scroll Direction constants: 1 is down, any other value is up (see {@link #canScrollInDirection(RecyclerView, int)})
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollDirection {
        // Intentionally left blank as this is a marker class
    }

    /**
     * Helper class to process an auto-paging scroll change
     *
     */
    public static class OnScrollAutoPagingListener extends RecyclerView.OnScrollListener {

        /**
         * Interface that processes auto-page changes
         */
        public interface OnAutoPageListener {

            /**
             * Retrieve the current enabled state of this event
             *
             * @return true if auto-paging events should be triggered; false if should not
             */
            boolean isAutoPageEnabled();

            /**
             * Callback to trigger auto-page event
             */
            void onAutoPage();
        }

        public OnAutoPageListener listener;

        public OnScrollAutoPagingListener(@NonNull OnAutoPageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // Checked first, so a disabled listener costs no layout queries.
            if (!listener.isAutoPageEnabled()) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int firstVisibleItem = getFirstVisiblePosition(layoutManager);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            if (totalItemCount > visibleItemCount) { // Don't load more data when we haven't exceeded the visible item count

                // Example: first visible 15, 5 visible, 20 total. 15 + 5 = 20 >= 20, so onAutoPage
                // fires. It fires again on every scroll callback while this holds, not once per
                // page.
                if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                    listener.onAutoPage();
                }
            }
        }
    }

}
