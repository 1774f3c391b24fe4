/*
 * Binds one user row in a RecyclerView list and sends taps and long presses on it to an
 * OnUserClickListener. The constructor looks up the row's child views once and registers the
 * holder as the row's click and long-click handler. bind then fills those views from a UserItem
 * and keeps the item so later clicks can report it. Before the first bind the item is null and
 * both click handlers do nothing. recycle cancels image work tied to the avatar view when the row
 * is given up.
 */
package io.wondrous.sns.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import com.meetme.util.android.ViewGuards;
import com.meetme.util.android.Views;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.model.UserRenderConfig;
import io.wondrous.sns.ui.views.VerificationBadgeView;
import io.wondrous.sns.util.Users;
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager;

import app.ui.res.ViewUtils;

public class UserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    @NonNull
    public final OnUserClickListener listener;

    @NonNull
    public final SnsImageLoader imageLoader;

    /**
     * Round, cross-fading avatar options with the default profile drawable as placeholder, built
     * once per holder and reused on every bind.
     */
    public final SnsImageLoader.ImageOptions placeholderOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_ic_default_profile_50)
            .build();

    public TextView nameView;
    public TextView infoView;
    public ImageView photoView;

    public VerificationBadgeView badgeView;

    public UserItem item;

    public UserItemViewHolder(View itemView, @NonNull OnUserClickListener listener, @NonNull SnsImageLoader imageLoader) {
        super(itemView);

        this.listener = ViewGuards.checkNotNull(listener);
        this.imageLoader = ViewGuards.checkNotNull(imageLoader);

        nameView = (TextView) itemView.findViewById(R.id.sns_viewer_name);
        infoView = (TextView) itemView.findViewById(R.id.sns_viewer_info);
        photoView = (ImageView) itemView.findViewById(R.id.sns_viewer_profilePhoto);
        badgeView = (VerificationBadgeView) itemView.findViewById(R.id.sns_viewer_verificationBadge);

        ViewUtils.setClickListener(itemView, this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Each bind sets the photo, name, info, selected state and badge visibility, so nothing from
     * the row this reused view showed before is left behind.
     */
    public void bind(@NonNull UserItem item, boolean isVerificationEnabled, @NonNull UserRenderConfig config) {
        this.item = item;

        final SnsUserDetails user = item.userDetails;
        final String photoUrl = user.getProfilePicSquare();
        Users.loadAvatar(photoUrl, imageLoader, photoView, placeholderOptions);

        nameView.setText(user.getFullName());

        // The config flags choose which of gender, location and age appear, and the parts are
        // joined with " / ".
        final String info = Users.formatUserDetails(infoView.getContext(), user,
                config.getShowGender(), config.getShowLocation(), config.getShowAge(), config.getHideIfNotEnoughData(), " / ");
        infoView.setText(info);

        itemView.setSelected(item.selected);

        // The badge shows only when verification is enabled and the details count as verified;
        // otherwise it is hidden.
        Views.setVisibilityFromBoolean(
            isVerificationEnabled && SnsVerificationBadgeManager.isVerifiedDetails(item.userDetails),
            badgeView
        );
    }

    public void recycle() {
        imageLoader.cancel(photoView);
    }

    @Override
    public void onClick(View view) {
        if (item == null) {
            return;
        }

        listener.onUserClicked(view, item);
    }

    @Override
    @SuppressWarnings("squid:S2250")
    public boolean onLongClick(View view) {
        // Before bind there is no item, so false is returned and the long press is not consumed.
        return item != null && listener.onUserLongClicked(view, item);
    }

    public interface OnUserClickListener {

        void onUserClicked(View clickedView, @NonNull UserItem item);

        boolean onUserLongClicked(View clickedView, @NonNull UserItem item);
    }
}
