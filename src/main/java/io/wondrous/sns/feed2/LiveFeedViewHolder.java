/*
 * Base view holder and contracts for live feed rows. A Factory maps each view type to a layout,
 * inflates it and builds the holder with a Listener. bind then fills the holder from an item, and
 * taps on the row, follow, badge or manage controls go back through the Listener.
 */
package io.wondrous.sns.feed2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.feed2.model.LiveFeedItem;

public abstract class LiveFeedViewHolder extends RecyclerView.ViewHolder {

    public LiveFeedViewHolder(View view) {
        super(view);
    }

    /**
     * The item is nullable, so every implementation must cope with binding when no item is
     * present.
     */
    public abstract void bind(@Nullable LiveFeedItem item, int position, LiveFeedViewHolderConfig config);

    public interface Listener {
        void onItemClicked(@NonNull LiveFeedItem item);

        void onFollowClicked(@NonNull LiveFeedItem item, @Nullable String reason);

        void onTopStreamerBadgeClicked();

        void onManageClicked();
    }

    public interface Factory {

        @LayoutRes
        int getLayoutForType(int viewType);

        LiveFeedViewHolder onCreateViewHolder(View itemView, int viewType, Listener listener);

        /**
         * The value annotated as a layout resource is inflated with the parent's layout params but
         * not attached, because RecyclerView attaches item views itself.
         */
        default View onInflateItemView(LayoutInflater layoutInflater, ViewGroup parent, @LayoutRes int viewType) {
            return layoutInflater.inflate(viewType, parent, false);
        }
    }
}
