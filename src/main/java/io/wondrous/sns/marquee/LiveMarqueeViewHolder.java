/*
 * Builds and fills one tile of a RecyclerView. The static create inflates the tile layout against
 * its parent, makes it square when the config gives a positive size, and hands it to the
 * constructor. The constructor looks up the child views once and installs a single click handler.
 * Each bind stores the item in the mutable item field and resets every child view from it and the
 * shared config; recycle clears that field and cancels the picture load. The click handler reads
 * the field at tap time, so taps reach the listener only between a bind and the following recycle.
 */
package io.wondrous.sns.marquee;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.DisplayUtils;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.ui.views.SnsViewersCountView;

/**
 * One live marquee tile: the streamer's picture and name, with the viewer count, battle icon and
 * age shown as the tile config allows. Date, blind-date and next-guest frames are drawn over the
 * tile by MarqueeItemDecoration.
 */
public class LiveMarqueeViewHolder extends RecyclerView.ViewHolder {

    /**
     * What a tile shows. A tile size of zero or less keeps the layout's size.
     */
    public static class LiveMarqueeTileConfig {
        /**
         * Tile width and height in dp; create converts it to pixels and sets both dimensions to
         * it, so the tile is square.
         */
        public final int tileSizeDp;
        public final boolean showViewerCount;
        public final boolean showBattles;
        public final boolean isNextDateDecorationEnabled;
        public final boolean isBlindDateEnabled;
        public final boolean isDateNightEnabled;
        public final boolean isStreamerAgeEnabled;
        public final boolean isNextGuestEnabled;

        public LiveMarqueeTileConfig(int tileSizeDp,
                                     boolean showViewerCount,
                                     boolean showBattles,
                                     boolean isNextDateDecorationEnabled,
                                     boolean isBlindDateEnabled,
                                     boolean isDateNightEnabled,
                                     boolean isStreamerAgeEnabled,
                                     boolean isNextGuestEnabled) {
            this.tileSizeDp = tileSizeDp;
            this.showViewerCount = showViewerCount;
            this.showBattles = showBattles;
            this.isNextDateDecorationEnabled = isNextDateDecorationEnabled;
            this.isBlindDateEnabled = isBlindDateEnabled;
            this.isDateNightEnabled = isDateNightEnabled;
            this.isStreamerAgeEnabled = isStreamerAgeEnabled;
            this.isNextGuestEnabled = isNextGuestEnabled;
        }
    }

    private final SnsImageLoader imageLoader;
    private final LiveMarqueeTileConfig config;
    private final ImageView preview;
    private final SnsViewersCountView viewersCount;
    private final View battleIcon;
    private final TextView name;
    private final TextView age;

    /** Last bound item; a tap on a recycled holder is ignored. */
    @Nullable
    private VideoItem item;

    public static LiveMarqueeViewHolder create(@NonNull ViewGroup parent,
                                               @NonNull SnsImageLoader imageLoader,
                                               @NonNull LiveMarqueeTileConfig config,
                                               @NonNull LiveMarqueeAdapter.OnLiveMarqueeTileClickListener listener) {
        // The parent is passed with attachToRoot false so the inflated view gets layout params
        // from the parent without being added to it; the resize below reads and writes those
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_live_marquee_tile, parent, false);
        if (config.tileSizeDp > 0) {
            // The int cast truncates the converted value, e.g. a result of 262.5 px becomes 262.
            int tileSizePx = (int) DisplayUtils.dpToPx(parent.getContext(), config.tileSizeDp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = tileSizePx;
            params.height = tileSizePx;
            view.setLayoutParams(params);
        }
        return new LiveMarqueeViewHolder(view, imageLoader, config, listener);
    }

    public LiveMarqueeViewHolder(@NonNull View itemView,
                                 @NonNull SnsImageLoader imageLoader,
                                 @NonNull LiveMarqueeTileConfig config,
                                 @NonNull LiveMarqueeAdapter.OnLiveMarqueeTileClickListener listener) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.config = config;
        preview = itemView.findViewById(R.id.sns_broadcast_preview);
        viewersCount = itemView.findViewById(R.id.sns_stream_views);
        battleIcon = itemView.findViewById(R.id.sns_battle_tag);
        name = itemView.findViewById(R.id.sns_viewer_name);
        age = itemView.findViewById(R.id.sns_viewer_age);
        // The handler is set once per holder and reads the item field when tapped, so it reports
        // the tile bound now rather than the one bound when the holder was made; before the first
        // bind the field is null and the tap is dropped.
        itemView.setOnClickListener(v -> {
            if (item != null) {
                listener.onMarqueeTileClick(item);
            }
        });
    }

    /**
     * Every view gets both its content and its visibility on each call, so nothing from the tile
     * this holder showed before survives a rebind.
     */
    public void bind(@NonNull VideoItem item, int position) {
        this.item = item;
        // Details may be missing; then the default picture loads, the name text is cleared and the
        // age is hidden.
        SnsUserDetails user = item.video.getUserDetails();
        String picture = user == null ? null : user.getProfilePicSquare();
        if (picture != null) {
            imageLoader.loadImage(picture, preview, SnsImageLoader.ImageOptions.PREVIEW);
        } else {
            // Loading the default still replaces the previous tile's picture in the reused view.
            imageLoader.loadImage(R.drawable.sns_ic_default_profile_50_normal, preview);
        }
        name.setText(user == null ? null : user.getFullName());

        viewersCount.setVisibility(config.showViewerCount ? View.VISIBLE : View.GONE);
        // The count is set even while the view is hidden.
        viewersCount.setCount(item.video.getTotalViewers());

        // An item with no metadata counts as not a battle.
        boolean isBattle = item.metadata != null && item.metadata.isBattle;
        battleIcon.setVisibility(config.showBattles && isBattle ? View.VISIBLE : View.GONE);

        Integer userAge = user == null ? null : user.getAge();
        // Age shows only when the config allows it and the user has one, filled into the age
        // string resource, e.g. 27 becomes that string with 27 in it.
        if (config.isStreamerAgeEnabled && userAge != null) {
            age.setText(age.getContext().getString(R.string.sns_live_feed_age, userAge));
            age.setVisibility(View.VISIBLE);
        } else {
            age.setVisibility(View.GONE);
        }
    }

    /** Stops a pending picture load so it doesn't land in the holder's next tile. */
    public void recycle() {
        // Cleared first, so a tap arriving after recycle and before the next bind reaches no
        // listener.
        item = null;
        imageLoader.cancel(preview);
    }
}
