/*
 * Fills list rows with a battle challenger's name, tag, avatar, win count and streamer or gifter
 * badges, and sends accept, reject and row taps to a BattlesChallengeCallback. Click listeners are
 * attached once per view holder in onCreateViewHolder and read the holder's current adapter
 * position only when tapped, so a recycled holder acts on whatever item it shows at that moment.
 */
package io.wondrous.sns.battles.challenges;

import com.aa.swipe.R;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter;

import com.meetme.util.android.Views;

import java.util.Objects;

import io.wondrous.sns.BadgeDrawables;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.battles.BattleChallengerProfile;
import io.wondrous.sns.ui.adapters.IAdapterCallback;
import io.wondrous.sns.util.Users;

import app.ui.res.ViewUtils;

public class BattlesChallengesAdapter extends DelegateRecyclerListAdapter<BattleChallengerProfile, BattlesChallengesViewHolder> {

    /**
     * Circular, cross-fading avatar options with the default profile drawable as placeholder,
     * shared by every row.
     */
    public final SnsImageLoader.ImageOptions profileImageOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_ic_default_profile_50)
            .build();

    public SnsImageLoader imageLoader;
    public BattlesChallengeCallback callback;
    /**
     * When true, only the last row gets the extra bottom padding in onBindViewHolder.
     */
    public boolean addBottomPadding;
    /**
     * Read only in onCreateViewHolder, so a later change affects only holders created afterwards.
     */
    public boolean hideAcceptButton;

    /**
     * addBottomPadding is unboxed on assignment, so passing null throws NullPointerException.
     */
    public BattlesChallengesAdapter(SnsImageLoader imageLoader, @NonNull BattlesChallengeCallback callback, Boolean addBottomPadding, boolean hideAcceptButton) {
        this.callback = callback;
        this.imageLoader = imageLoader;
        this.addBottomPadding = addBottomPadding;
        this.hideAcceptButton = hideAcceptButton;
    }

    @Override
    public void onBindViewHolder(@NonNull BattlesChallengesViewHolder holder, int position) {
        Resources resources = holder.itemView.getResources();
        BattleChallengerProfile challenger = getItem(position);
        // Throws if the mini profile has no user details, since every row field below reads from
        // them.
        SnsUserDetails userDetails = Objects.requireNonNull(challenger.getMiniProfile().getUserDetails());

        holder.getName().setText(userDetails.getFullName());
        holder.getTagView().setText(resources.getString(R.string.sns_battle_hashtag, challenger.getTag().getName()));
        Users.loadAvatar(userDetails.getProfilePicSquare(), imageLoader, holder.getProfilePhotoView(), profileImageOptions);

        // The wins label appears only for a positive count: 0 wins hides it, while 3 wins shows
        // the formatted sns_battles_wins text.
        if (challenger.getWins() > 0) {
            holder.getWinsView().setText(resources.getString(R.string.sns_battles_wins, challenger.getWins()));
            holder.getWinsView().setVisibility(View.VISIBLE);
        } else {
            holder.getWinsView().setVisibility(View.GONE);
        }
        // With 5 items, position 4 gets 80 pixels of bottom padding and no top padding, because
        // setPadding takes raw pixels.
        if (addBottomPadding && position == getItemCount() - 1) {
            holder.getContainer().setPadding(0, 0, 0, 80);
        } else {
            // Back to the item layout's 8dp top and bottom padding, which a recycled last row lost.
            int padding = Math.round(8 * resources.getDisplayMetrics().density);
            holder.getContainer().setPadding(0, padding, 0, padding);
        }

        Views.setVisibilityFromBoolean(userDetails.isTopStreamer(), holder.getTopStreamerBadge());
        Views.setVisibilityFromBoolean(userDetails.isTopGifter(), holder.getTopGifterBadge());
        // The tier drawable is set only when the gifter badge is visible.
        if (userDetails.isTopGifter()) {
            holder.getTopGifterBadge().setImageResource(BadgeDrawables.getDrawableRes(userDetails.getBadgeTier()));
        }
    }

    @NonNull
    @Override
    public BattlesChallengesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BattlesChallengesViewHolder viewHolder =
                new BattlesChallengesViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sns_battles_challenger_list_item, parent, false));

        // A hidden accept button never gets a click listener.
        if (hideAcceptButton) {
            viewHolder.getAcceptButton().setVisibility(View.GONE);
        } else {
            ViewUtils.setOnClickListener(viewHolder.getAcceptButton(), v -> onAcceptClicked(viewHolder, v));
        }
        ViewUtils.setOnClickListener(viewHolder.getRejectButton(), v -> onRejectClicked(viewHolder, v));
        ViewUtils.setOnClickListener(viewHolder.itemView, callback::onItemClicked);
        return viewHolder;
    }

    private void onAcceptClicked(BattlesChallengesViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder currently has no bound item, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        callback.onChallengerAccepted(getItem(position));
    }

    private void onRejectClicked(BattlesChallengesViewHolder holder, View v) {
        // Passes the position index, not the item, so the callback must resolve the challenger
        // itself.
        callback.onChallengerRejected(holder.getAdapterPosition());
    }

    public void onDestroy() {
        // Accept and reject lambdas read this field at tap time, while the row listener's method
        // reference captured the callback when the holder was created.
        callback = null;
    }

    public interface BattlesChallengeCallback extends IAdapterCallback {

        void onChallengerAccepted(@NonNull BattleChallengerProfile challenger);
        void onChallengerRejected(int position);
    }
}
