package io.wondrous.sns.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.resources.DrawableIds;
import app.ui.res.ViewUtils;

import io.wondrous.sns.BadgeDrawables;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.util.Users;
import io.wondrous.sns.util.extensions.UtilsKt;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Makes and binds the viewer rows of ViewerAdapter: photo, name and location, badges, a trophy (the top
 * three) or the rank, the diamonds given, and the join toggle or selection checkbox of the filter modes.
 * A row's click and its checkbox go to the callback.
 */
public class ViewerRowBinder {

    public final SnsImageLoader imageLoader;

    @NonNull
    public final ViewerAdapter.IBroadcastViewersCallback callback;

    public final SnsImageLoader.ImageOptions placeholderOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(DrawableIds.sns_ic_default_profile_50)
            .build();

    public final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());

    /** Whether rows show the viewer's location (the live config's location display). */
    public boolean showLocation = true;

    public ViewerRowBinder(SnsImageLoader imageLoader, @NonNull ViewerAdapter.IBroadcastViewersCallback callback) {
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    @NonNull
    public ViewerViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType, @NonNull ViewerAdapter.ViewerConfig config) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(config.layoutRes, parent, false);
        final ViewerViewHolder holder = new ViewerViewHolder(view, config);
        ViewUtils.setClickListener(view, callback::onItemClicked);
        ViewUtils.setClickListener(holder.checkbox, v -> callback.onViewChecked(view, holder.checkbox.isChecked()));
        return holder;
    }

    public void bind(@NonNull ViewerViewHolder holder, @NonNull SnsUserDetails user, boolean enabled, boolean showJoin,
                     boolean selected, @DrawableRes int joinDrawableId, boolean showTrophy, int diamondCount, boolean isViewer) {
        holder.itemView.setEnabled(enabled);
        Users.loadAvatar(user.getProfilePicSquare(), imageLoader, holder.photoView, placeholderOptions);
        holder.nameView.setText(user.getFullName());
        if (showLocation) {
            UtilsKt.setTextOrHideIfEmpty(holder.infoView, Users.formatDetailsLocation(user));
        } else {
            holder.infoView.setVisibility(View.GONE);
        }

        holder.topStreamerBadgeView.setVisibility(user.isTopStreamer() ? View.VISIBLE : View.GONE);
        holder.topGifterBadgeView.setVisibility(user.isTopGifter() ? View.VISIBLE : View.GONE);
        if (user.isTopGifter()) {
            holder.topGifterBadgeView.setImageResource(BadgeDrawables.getDrawableRes(user.getBadgeTier()));
        }

        // The top three viewers show a trophy whose level picks the variant; the other viewers their 1-based rank.
        final int position = holder.getAdapterPosition();
        holder.trophyView.setVisibility(showTrophy ? View.VISIBLE : View.GONE);
        holder.rankView.setVisibility(isViewer && !showTrophy ? View.VISIBLE : View.GONE);
        if (showTrophy) {
            holder.trophyView.setImageLevel(position);
        } else {
            holder.rankView.setText(String.valueOf(position + 1));
        }

        holder.diamondCountView.setVisibility(isViewer ? View.VISIBLE : View.GONE);
        holder.diamondCountView.setText(numberFormat.format(diamondCount));

        // The filter's toggle (its drawable) or, with none, the selection checkbox.
        holder.joinButton.setVisibility(showJoin && joinDrawableId != 0 ? View.VISIBLE : View.GONE);
        if (joinDrawableId != 0) {
            holder.joinButton.setImageResource(joinDrawableId);
            holder.joinButton.setSelected(selected);
        }
        holder.checkbox.setVisibility(showJoin && joinDrawableId == 0 ? View.VISIBLE : View.GONE);
        holder.checkbox.setChecked(selected);
    }
}
