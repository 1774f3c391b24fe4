/*
 * Builds and fills one tile of a RecyclerView in the same way as the live tile, but with a
 * distance label in place of a viewer count. create inflates the layout against its parent and
 * squares it when the config size is positive. The constructor finds the child views and installs
 * one click handler that reads the mutable item field at tap time. bind stores the item, resets
 * every child view and passes the metadata distance to bindDistance, which decides visibility and
 * units. recycle clears the field and cancels the picture load, so taps reach the listener only
 * between a bind and the next recycle.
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
import com.meetme.util.android.Locales;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.ui.views.SnsDistanceLabelView;

/**
 * One nearby marquee tile: the streamer's picture and name, with the distance, battle icon and
 * age shown as the tile config allows. Date, blind-date and next-guest frames are drawn over the
 * tile by MarqueeItemDecoration.
 */
public class NearbyMarqueeViewHolder extends RecyclerView.ViewHolder {

    /**
     * What a tile shows. A tile size of zero or less keeps the layout's size.
     */
    public static class NearbyMarqueeTileConfig {
        public final int tileSizeDp;
        public final boolean showBattles;
        /**
         * Upper bound in km for showing a distance, compared against the raw value before any
         * rounding or unit change.
         */
        public final int maxDistanceKm;
        public final boolean isNextDateDecorationEnabled;
        public final boolean isBlindDateEnabled;
        public final boolean isDateNightEnabled;
        public final boolean isStreamerAgeEnabled;
        public final boolean isDistanceDisplayEnabled;
        public final boolean isNextGuestEnabled;

        public NearbyMarqueeTileConfig(int tileSizeDp,
                                       boolean showBattles,
                                       int maxDistanceKm,
                                       boolean isNextDateDecorationEnabled,
                                       boolean isBlindDateEnabled,
                                       boolean isDateNightEnabled,
                                       boolean isStreamerAgeEnabled,
                                       boolean isDistanceDisplayEnabled,
                                       boolean isNextGuestEnabled) {
            this.tileSizeDp = tileSizeDp;
            this.showBattles = showBattles;
            this.maxDistanceKm = maxDistanceKm;
            this.isNextDateDecorationEnabled = isNextDateDecorationEnabled;
            this.isBlindDateEnabled = isBlindDateEnabled;
            this.isDateNightEnabled = isDateNightEnabled;
            this.isStreamerAgeEnabled = isStreamerAgeEnabled;
            this.isDistanceDisplayEnabled = isDistanceDisplayEnabled;
            this.isNextGuestEnabled = isNextGuestEnabled;
        }
    }

    private final SnsImageLoader imageLoader;
    private final NearbyMarqueeTileConfig config;
    private final ImageView preview;
    private final SnsDistanceLabelView distance;
    private final View battleIcon;
    private final TextView name;
    private final TextView age;

    /** Last bound item; a tap on a recycled holder is ignored. */
    @Nullable
    private VideoItem item;

    public static NearbyMarqueeViewHolder create(@NonNull ViewGroup parent,
                                                 @NonNull SnsImageLoader imageLoader,
                                                 @NonNull NearbyMarqueeTileConfig config,
                                                 @NonNull NearbyMarqueeAdapter.OnNearbyMarqueeTileClickListener listener) {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params, which the resize below reads and writes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_nearby_marquee_tile, parent, false);
        if (config.tileSizeDp > 0) {
            // The int cast truncates the converted size, e.g. 262.5 px becomes 262.
            int tileSizePx = (int) DisplayUtils.dpToPx(parent.getContext(), config.tileSizeDp);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = tileSizePx;
            params.height = tileSizePx;
            view.setLayoutParams(params);
        }
        return new NearbyMarqueeViewHolder(view, imageLoader, config, listener);
    }

    public NearbyMarqueeViewHolder(@NonNull View itemView,
                                   @NonNull SnsImageLoader imageLoader,
                                   @NonNull NearbyMarqueeTileConfig config,
                                   @NonNull NearbyMarqueeAdapter.OnNearbyMarqueeTileClickListener listener) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.config = config;
        preview = itemView.findViewById(R.id.sns_broadcast_preview);
        distance = itemView.findViewById(R.id.sns_live_distance);
        battleIcon = itemView.findViewById(R.id.sns_battle_tag);
        name = itemView.findViewById(R.id.sns_viewer_name);
        age = itemView.findViewById(R.id.sns_viewer_age);
        // Set once; it reads the item field when tapped, so it reports whatever tile is bound now
        // and drops taps made before the first bind.
        itemView.setOnClickListener(v -> {
            if (item != null) {
                listener.onMarqueeTileClick(item);
            }
        });
    }

    public void bind(@NonNull VideoItem item, int position) {
        this.item = item;
        // Missing details load the default picture, clear the name and hide the age.
        SnsUserDetails user = item.video.getUserDetails();
        String picture = user == null ? null : user.getProfilePicSquare();
        if (picture != null) {
            imageLoader.loadImage(picture, preview, SnsImageLoader.ImageOptions.PREVIEW);
        } else {
            imageLoader.loadImage(R.drawable.sns_ic_default_profile_50_normal, preview);
        }
        name.setText(user == null ? null : user.getFullName());

        // Missing metadata passes -1, which bindDistance treats as unknown and hides.
        bindDistance(item.metadata == null ? -1f : item.metadata.distanceInKm);

        // No metadata counts as not a battle; the icon shows only if the config also allows
        // battles.
        boolean isBattle = item.metadata != null && item.metadata.isBattle;
        battleIcon.setVisibility(config.showBattles && isBattle ? View.VISIBLE : View.GONE);

        Integer userAge = user == null ? null : user.getAge();
        // Age shows only when enabled and known, filled into the age string resource.
        if (config.isStreamerAgeEnabled && userAge != null) {
            age.setText(age.getContext().getString(R.string.sns_live_feed_age, userAge));
            age.setVisibility(View.VISIBLE);
        } else {
            age.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when enabled, known (above zero) and within maxDistanceKm (no limit when that is
     * zero or less); km or miles as the locale uses, never below 1.
     */
    private void bindDistance(float distanceInKm) {
        // With a limit of 50: 0.3 km passes, 60 km is hidden, and 0 or -1 is hidden; with a limit
        // of 0, 60 km passes. The check ignores units, so the limit stays in km for miles locales
        // too.
        if (!config.isDistanceDisplayEnabled || distanceInKm <= 0
                || (config.maxDistanceKm > 0 && distanceInKm > config.maxDistanceKm)) {
            // The text is cleared as well as hidden, so a reused tile keeps no old distance.
            distance.setText(null);
            distance.setVisibility(View.GONE);
            return;
        }
        // When this returns false, the miles branch is used instead.
        if (Locales.usesMetricOutsideUk()) {
            // Math.round of a float gives an int and the max lifts it to at least 1, e.g. 0.3
            // rounds to 0 and shows as 1, while 2.6 shows as 3.
            distance.setText(distance.getContext().getString(R.string.distance_km, Math.max(1, Math.round(distanceInKm))));
        } else {
            // The converted value goes into the miles string as is, without the rounding and floor
            // of the km branch.
            distance.setText(distance.getContext().getString(R.string.distance_mi, Locales.kilometersToMiles(distanceInKm)));
        }
        distance.setVisibility(View.VISIBLE);
    }

    /** Stops a pending picture load so it doesn't land in the holder's next tile. */
    public void recycle() {
        // Cleared first, so a tap after recycle and before the next bind is ignored.
        item = null;
        imageLoader.cancel(preview);
    }
}
