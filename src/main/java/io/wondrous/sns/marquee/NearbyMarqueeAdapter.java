/*
 * Recycler adapter that binds VideoItem entries to NearbyMarqueeViewHolder tiles for the nearby
 * marquee. The constructor builds a tile config from the distance limit, tile size and display
 * flags. That config is handed to each holder created, together with the image loader and click
 * listener. updateItems can later replace the config and the list in one call. All positions use a
 * single view type.
 */
package io.wondrous.sns.marquee;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aa.swipe.R;

import com.meetme.util.android.ViewGuards;

import adapter.ItemListAdapter;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.VideoItem;

import java.util.List;

public class NearbyMarqueeAdapter extends ItemListAdapter<VideoItem, NearbyMarqueeViewHolder> {

    public final SnsImageLoader imageLoader;

    /**
     * Not final, because updateItems replaces it. Holders created earlier keep the config object
     * they were given, and only holders created afterwards get the new one.
     */
    public NearbyMarqueeViewHolder.NearbyMarqueeTileConfig tileConfig;

    public interface OnNearbyMarqueeTileClickListener {
        void onMarqueeTileClick(@NonNull VideoItem item);
    }

    public final OnNearbyMarqueeTileClickListener clickListener;

    public NearbyMarqueeAdapter(@NonNull SnsImageLoader imageLoader,
                                int maxDistanceKm,
                                int tileSizeDp,
                                boolean showBattles,
                                boolean showDateNightEnabled,
                                boolean showBlindDateEnabled,
                                boolean showDateNightEnabled2,
                                boolean showStreamerAge,
                                boolean showDistance,
                                boolean showNextGuest,
                                @NonNull OnNearbyMarqueeTileClickListener listener) {
        this.clickListener = ViewGuards.checkNotNull(listener);
        this.imageLoader = ViewGuards.checkNotNull(imageLoader);
        // The config order is tile size, battles, then distance, unlike the constructor's order.
        // The values are passed by position, so swapping two ints or booleans compiles silently.
        this.tileConfig = new NearbyMarqueeViewHolder.NearbyMarqueeTileConfig(tileSizeDp,
                showBattles,
                maxDistanceKm,
                showDateNightEnabled,
                showBlindDateEnabled,
                showDateNightEnabled2,
                showStreamerAge,
                showDistance,
                showNextGuest);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyMarqueeViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @NonNull
    @Override
    public NearbyMarqueeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are layout resource ids, and getItemViewType() only ever returns this one.
        if (viewType != R.layout.sns_nearby_marquee_tile) {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        return NearbyMarqueeViewHolder.create(parent, imageLoader, tileConfig, clickListener);
    }

    @Override
    public void onViewRecycled(@NonNull NearbyMarqueeViewHolder holder) {
        // The holder releases its own state before the base adapter's recycling runs.
        holder.recycle();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.sns_nearby_marquee_tile;
    }

    public void updateItems(List<VideoItem> items, int maxDistanceKm, int tileSizeDp, boolean showBattles, boolean showStreamerAge, boolean showDistance) {
        // The rebuilt config turns the three date-related flags and the next-guest flag off
        // regardless of their earlier values. Only distance, size, battles, streamer age and
        // distance display come from the caller.
        this.tileConfig =
                new NearbyMarqueeViewHolder.NearbyMarqueeTileConfig(tileSizeDp, showBattles, maxDistanceKm, false,
                        false, false, showStreamerAge, showDistance, false);
        // The config is replaced before the items, so holders created while binding the new list
        // use it.
        this.setItems(items);
    }
}
