/*
 * Shows a paged top-fans leaderboard as rows with avatar, name, optional location, score, badges,
 * and a rank or trophy. The adapter hands each bind the shared loader, number format and showInfo
 * flag. FanDiffCallback lets the paged list decide which rows to rebind when new data arrives.
 * Each holder keeps the last bound fan's details so a row tap can pass them to FanClickedCallback.
 * Rank comes straight from the adapter position, so list order is leaderboard order.
 */
package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import com.aa.swipe.R;

import io.wondrous.sns.BadgeDrawables;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.util.Users;
import io.wondrous.sns.util.extensions.UtilsKt;

import java.text.NumberFormat;
import java.util.Locale;

import androidx.core.util.ObjectsCompat;
import app.ui.res.ViewUtils;

public class FansAdapter extends PagedListAdapter<SnsTopFansLeaderboardViewer, FansAdapter.FanViewHolder> {
    public SnsImageLoader imageLoader;
    public boolean showInfo = true;
    /**
     * Formats scores with grouping for the device locale, e.g. 12345 as "12,345" in an English
     * locale.
     */
    public NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    public FanClickedCallback callback;

    public FansAdapter(SnsImageLoader imageLoader, FanClickedCallback callback) {
        super(new FanDiffCallback());
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull FanViewHolder holder, int position) {
        holder.bind(imageLoader, numberFormat, showInfo, getItem(position), position);
    }

    @NonNull
    @Override
    public FanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sns_video_viewer_item, parent, false);
        return new FanViewHolder(view, callback);
    }

    /**
     * Rebinds all rows only when the value actually changes, since every row's info line depends
     * on it.
     */
    public void setShowInfo(Boolean showInfo) {
        if (this.showInfo != showInfo) {
            this.showInfo = showInfo;
            notifyDataSetChanged();
        }
    }

    public static class FanDiffCallback extends DiffUtil.ItemCallback<SnsTopFansLeaderboardViewer> {
        @Override
        public boolean areItemsTheSame(@NonNull SnsTopFansLeaderboardViewer oldItem, @NonNull SnsTopFansLeaderboardViewer newItem) {
            // Rows are matched by network user id, so a fan whose score changes keeps the same
            // row.
            return oldItem.getUserDetails().getNetworkUserId().equals(newItem.getUserDetails().getNetworkUserId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull SnsTopFansLeaderboardViewer oldItem, @NonNull SnsTopFansLeaderboardViewer newItem) {
            // Only the square picture, name and score are compared; a change limited to other
            // fields, such as location or badge flags, does not make the row rebind.
            SnsUserDetails oldDetails = oldItem.getUserDetails();
            SnsUserDetails newDetails = newItem.getUserDetails();
            return
                // profile pic
                    (ObjectsCompat.equals(oldDetails.getProfilePicSquare(), newDetails.getProfilePicSquare()))
                            // name
                            && (ObjectsCompat.equals(oldDetails.getFullName(), newDetails.getFullName()))
                            // diamonds count
                            && (ObjectsCompat.equals(oldItem.getScore(), newItem.getScore()));
        }
    }

    public static class FanViewHolder extends RecyclerView.ViewHolder {
        public final SnsImageLoader.ImageOptions placeholderOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
                .placeholderRes(DrawableIds.sns_ic_default_profile_50)
                .build();

        public FanClickedCallback callback;

        public ImageView photoView;
        public TextView nameView;
        public ImageView trophyView;
        public TextView rankView;
        public TextView diamondCountView;
        public TextView infoView;
        public ImageView topStreamerBadgeView;
        public ImageView topGifterBadgeView;
        public SnsUserDetails userDetails;

        public FanViewHolder(@NonNull View itemView, @NonNull FanClickedCallback callback) {
            super(itemView);

            photoView = itemView.findViewById(R.id.sns_viewer_profilePhoto);
            nameView = itemView.findViewById(R.id.sns_viewer_name);
            trophyView = itemView.findViewById(R.id.sns_viewer_trophyIcon);
            rankView = itemView.findViewById(R.id.sns_viewer_rankIcon);
            diamondCountView = itemView.findViewById(R.id.sns_viewer_diamondCount);
            infoView = itemView.findViewById(R.id.sns_viewer_info);
            topStreamerBadgeView = itemView.findViewById(R.id.sns_viewer_top_streamer_badge);
            topGifterBadgeView = itemView.findViewById(R.id.sns_viewer_top_gifter_badge);
            this.callback = callback;

            // The method reference is registered once and reads userDetails at tap time, so it
            // reports whichever fan was last bound to this view, or null before the first bind.
            ViewUtils.setClickListener(itemView, this::onRowClicked);
        }

        private void onRowClicked(View v) {
            if (this.callback != null) {
                this.callback.onFanRowClicked(userDetails);
            }
        }

        /**
         * Every visibility is set both ways on each bind, because holders are reused and state
         * from an earlier row would otherwise remain.
         */
        public void bind(SnsImageLoader imageLoader, NumberFormat numberFormat, boolean showInfo, SnsTopFansLeaderboardViewer fan, int position) {
            userDetails = fan.getUserDetails();
            Users.loadAvatar(userDetails.getProfilePicSquare(), imageLoader, photoView, placeholderOptions);
            nameView.setText(userDetails.getFullName());
            if (showInfo) {
                UtilsKt.setTextOrHideIfEmpty(infoView, Users.formatDetailsLocation(userDetails));
            } else {
                infoView.setVisibility(View.GONE);
            }

            diamondCountView.setVisibility(View.VISIBLE);
            diamondCountView.setText(numberFormat.format(fan.getScore()));

            topStreamerBadgeView.setVisibility(userDetails.isTopStreamer() ? View.VISIBLE : View.GONE);
            topGifterBadgeView.setVisibility(userDetails.isTopGifter() ? View.VISIBLE : View.GONE);

            // The tier image is set only for top gifters, whose badge view was just made visible.
            if (userDetails.isTopGifter()) {
                bindBadgeTier(userDetails.getBadgeTier());
            }

            // Positions 0 to 2 show the trophy with an image level equal to the position, so its
            // drawable can differ per place. From position 3 the rank is shown one-based, e.g.
            // position 3 shows "4".
            if (position <= 2) {
                trophyView.setImageLevel(position);
                rankView.setVisibility(View.GONE);
                trophyView.setVisibility(View.VISIBLE);
            } else {
                trophyView.setVisibility(View.GONE);
                rankView.setVisibility(View.VISIBLE);
                rankView.setText(String.valueOf(position + 1));
            }
        }

        public final void bindBadgeTier(SnsBadgeTier snsBadgeTier) {
            topGifterBadgeView.setImageResource(BadgeDrawables.getDrawableRes(snsBadgeTier));
        }
    }

    public interface FanClickedCallback {
        void onFanRowClicked(SnsUserDetails user);
    }
}
