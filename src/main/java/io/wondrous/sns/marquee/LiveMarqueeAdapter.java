/*
 * Recycler adapter that binds a list of VideoItem to LiveMarqueeViewHolder tiles for the live
 * marquee. The constructor folds its display flags into one tile config. Every holder this adapter
 * creates shares that config, along with the image loader and click listener. All positions report
 * a single view type, and onCreateViewHolder rejects any other.
 */
package io.wondrous.sns.marquee;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

import com.meetme.util.android.ViewGuards;

import adapter.ItemListAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.VideoItem;

public class LiveMarqueeAdapter extends ItemListAdapter<VideoItem, LiveMarqueeViewHolder> {

    public final SnsImageLoader imageLoader;
    /**
     * Built once in the constructor and handed to each holder in onCreateViewHolder, so all tiles
     * use the same size and flags.
     */
    public final LiveMarqueeViewHolder.LiveMarqueeTileConfig tileConfig;

    public interface OnLiveMarqueeTileClickListener {
        void onMarqueeTileClick(@NonNull VideoItem item);
    }

    public final OnLiveMarqueeTileClickListener clickListener;

    public LiveMarqueeAdapter(@NonNull SnsImageLoader imageLoader,
                              boolean showViewerCount,
                              int tileSizeDp,
                              boolean showBattles,
                              boolean showDateNightEnabled,
                              boolean showBlindDateEnabled,
                              boolean showDateNightEnabled2,
                              boolean showStreamerAge,
                              boolean showNextGuest,
                              @NonNull OnLiveMarqueeTileClickListener listener) {
        // Listener and loader are checked before use, so a null argument fails here rather than
        // later when a tile is created or clicked.
        this.clickListener = ViewGuards.checkNotNull(listener);
        this.imageLoader = ViewGuards.checkNotNull(imageLoader);
        // The config takes tile size first and the viewer-count flag second, the reverse of the
        // constructor's order. The booleans are passed by position, so swapping two of them would
        // change what tiles show without a compile error.
        this.tileConfig = new LiveMarqueeViewHolder.LiveMarqueeTileConfig(tileSizeDp,
                showViewerCount,
                showBattles,
                showDateNightEnabled,
                showBlindDateEnabled,
                showDateNightEnabled2,
                showStreamerAge,
                showNextGuest);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveMarqueeViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @NonNull
    @Override
    public LiveMarqueeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are layout resource ids, and getItemViewType() only ever returns this one.
        if (viewType != R.layout.sns_live_marquee_tile) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        return LiveMarqueeViewHolder.create(parent, imageLoader, tileConfig, clickListener);
    }

    @Override
    public void onViewRecycled(@NonNull LiveMarqueeViewHolder holder) {
        // The holder releases its own state first; the base adapter's recycling runs after.
        holder.recycle();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.sns_live_marquee_tile;
    }
}
