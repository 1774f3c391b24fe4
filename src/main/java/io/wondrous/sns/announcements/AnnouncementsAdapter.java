package io.wondrous.sns.announcements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.recyclerview.RecyclerViews;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.announcement.Announcement;
import io.wondrous.sns.ui.views.AutoPagingLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for announcements that provides an infinite loop of data items.
 */
public class AnnouncementsAdapter extends RecyclerView.Adapter<AnnouncementViewHolder> {

    /** Notified when an announcement item is clicked. */
    public interface OnAnnouncementItemClickedListener {
        void onAnnouncementClicked(@NonNull Announcement announcement);
    }

    @NonNull
    public final SnsImageLoader imageLoader;

    @Nullable
    public OnAnnouncementItemClickedListener itemClickListener;

    /**
     * Holds data items only, without the head and tail duplicates. Adapter positions must go
     * through getDataPosition before indexing here.
     */
    public final List<Announcement> items = new ArrayList<>();

    @Nullable
    public RecyclerView.OnScrollListener scrollListener;

    public long pagingDelay;

    public AnnouncementsAdapter(@NonNull SnsImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Returns the number of data items in the list adapter.
     *
     * @return the size of the adapter's list of data items.
     */
    public int getAnnouncementCount() {
        return items.size();
    }

    /**
     * Returns the data position after adjusting for the first/last position duplication.
     *
     * This allows for the adapter to start on the second child.
     *
     * @param adapterPosition the position of an adapter child
     * @return the data's position in the data set
     */
    public int getDataPosition(int adapterPosition) {
        // Example with 3 items and 5 children: adapter positions 0..4 map to data positions 2, 0,
        // 1, 2, 0.
        if (adapterPosition == 0) {
            // If at position zero, the target is the last child
            return getAnnouncementCount() - 1;
        } else if (adapterPosition <= items.size()) {
            // Map back to 0-based data index
            return adapterPosition - 1;
        }

        // Only the tail duplicate lies past the data range, and it shows the first item.
        return 0;
    }

    /**
     * Returns true if the adapter has no items, false otherwise
     *
     * @return {@code true} if the adapter has no items, {@code false} otherwise
     */
    public boolean hasNoItems() {
        return items.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementViewHolder holder, int position) {
        // Adapter positions include the duplicate children, so they are mapped back before
        // indexing items.
        final Announcement announcement = items.get(getDataPosition(position));
        holder.bind(announcement);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource doubles as the view type, which lets onCreateViewHolder inflate
        // viewType directly.
        return R.layout.sns_announcement_item;
    }

    @NonNull
    @Override
    public AnnouncementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // The click listener is read when the holder is created, not at bind time, so set it
        // before views are created.
        return new AnnouncementViewHolder(view, imageLoader, itemClickListener);
    }

    /**
     * This value is only applied in onAttachedToRecyclerView, so it must be set before attaching.
     */
    public void setPagingDelay(long pagingDelay) {
        this.pagingDelay = pagingDelay;
    }

    public void setItemClickListener(@Nullable OnAnnouncementItemClickedListener listener) {
        itemClickListener = listener;
    }

    public void addItems(@NonNull List<Announcement> itemList) {
        // previousCount is the child count before adding, with duplicates included.
        int previousCount = getItemCount();
        int addedCount = itemList.size();

        this.items.addAll(itemList);

        // Example going from 1 item to 3: children go from 1 to 5. The head duplicate is inserted
        // at 0, then 3 children are inserted from position 2. Going from 3 items to 5 inserts 2
        // children at position 4, before the tail duplicate.
        if (previousCount == 1) {
            // Going from one item to several adds the duplicate at the head
            notifyItemRangeInserted(0, 1);
            previousCount++;
            addedCount++;
        } else if (previousCount > 1) {
            // Insert before the duplicate at the tail
            previousCount--;
        } else if (addedCount > 1) {
            // Going from no items to several also adds the head and tail duplicates
            addedCount += 2;
        }

        notifyItemRangeInserted(previousCount, addedCount);
    }

    /**
     * Returns the number of children when added to a {@link RecyclerView}
     *
     * Note, this differs from {@link #getAnnouncementCount()}, which only counts data items.
     *
     * @return the number of children when added to a {@link RecyclerView}
     */
    @Override
    public int getItemCount() {
        // A single item gets no duplicates, so it doesn't loop.
        if (hasNoItems()) {
            return 0;
        } else if (items.size() == 1) {
            return 1;
        } else {
            // With two or more items, duplicates of the last and first items are
            // added at the head and tail to accommodate for snapping
            return items.size() + 2;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Position 1 exists and is the first real item only when duplicates are present.
        if (items.size() > 1) {
            // Start on the second (and first real) child
            // so paging up will snap back to the last child
            layoutManager.scrollToPosition(1);
        }

        // The listener is kept so onDetachedFromRecyclerView can remove the same instance.
        recyclerView.addOnScrollListener(scrollListener = new PagingScrollListener());
        if (layoutManager instanceof AutoPagingLinearLayoutManager) {
            ((AutoPagingLinearLayoutManager)layoutManager).setPageDelayMillis(pagingDelay);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    /**
     * When scrolling stops on a duplicate child, jumps to the matching real child.
     */
    public static class PagingScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Jumps only happen once scrolling settles, so they don't interrupt a fling or drag.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }

            int firstChild = RecyclerViews.getFirstVisiblePosition(recyclerView);
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            final int totalItemCount = adapter.getItemCount();

            // Example with 3 items and 5 children: settling on 0 jumps to 3, the real last item,
            // and settling on 4 jumps to 1, the real first item.
            if (firstChild == 0) {
                // Jump from duplicate child at head to real tail
                recyclerView.scrollToPosition(totalItemCount - 2);
            } else if (firstChild >= totalItemCount - 1) {
                // Jump from the duplicate child at tail to second head
                recyclerView.scrollToPosition(1);
            }
        }
    }
}
