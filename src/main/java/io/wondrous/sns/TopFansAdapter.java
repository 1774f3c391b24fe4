/*
 * Shows a ranked list of top fans in a RecyclerView, each row with an avatar and, for the first
 * three positions, a rank badge. Lists arrive through submitFans, which snapshots the current
 * items and diffs them against the new list by user object id; clearFans empties the list. A row
 * click passes that fan's user details to an optional callback that can be replaced at any time. A
 * bind with payloads refreshes only the badge, while a full bind also redraws the avatar.
 */
package io.wondrous.sns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import adapter.ItemListAdapter;
import io.wondrous.sns.ui.adapters.BaseRecyclerViewHolder;

import com.aa.swipe.R;

import io.wondrous.sns.data.model.SnsTopFan;
import io.wondrous.sns.data.model.SnsUserDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.StringUtils;

import app.ui.res.ViewUtils;

public class TopFansAdapter extends ItemListAdapter<SnsTopFan, TopFansAdapter.FanViewHolder> {

    public interface TopFansCallback {
        void onTopFanItemClicked(@NonNull SnsUserDetails topFan);
    }

    public final LayoutInflater inflater;
    public final SnsImageLoader imageLoader;

    /**
     * Read at click time, so a callback set later also applies to rows already on screen.
     */
    @Nullable public TopFansCallback callback;

    public TopFansAdapter(Context context, @Nullable TopFansCallback callback, SnsImageLoader imageLoader) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    public TopFansAdapter(Context context, SnsImageLoader imageLoader) {
        this(context, null, imageLoader);
    }

    public void setCallback(@Nullable TopFansCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public FanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sns_top_fan_item, parent, false);
        return new FanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FanViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull FanViewHolder holder, int position, @NonNull List<Object> payloads) {
        SnsTopFan fan = getItem(position);
        // Any non-empty payload list rebinds only the badge for the current position; an empty
        // list does a full bind.
        if (payloads.isEmpty()) {
            holder.bind(fan, position);
        } else {
            holder.bindPosition(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ties the row id to the user rather than to the position, so a fan keeps the same id when
        // moved.
        return getItem(position).getUserDetails().getObjectId().hashCode();
    }

    public void clearFans() {
        setItems(Collections.emptyList());
    }

    public void submitFans(List<SnsTopFan> fans) {
        // The diff needs the items shown before the update, so they are copied out one by one
        // before updateItems receives the new list.
        List<SnsTopFan> previousState = new ArrayList<>(getItemCount());
        for (int i = 0; i < getItemCount(); i++) {
            previousState.add(getItem(i));
        }
        updateItems(fans, DiffUtil.calculateDiff(new FanDiffCallback(previousState, fans)));
    }

    public class FanViewHolder extends BaseRecyclerViewHolder<SnsTopFan, View> implements View.OnClickListener {

        public final ImageView positionImage;
        public final ImageView avatarImage;

        public FanViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.topFanImage);
            positionImage = itemView.findViewById(R.id.topFanPosition);
            // The whole row is the click target, with this holder as its listener.
            ViewUtils.setOnClickListener(itemView, this);
        }

        @Override
        public void bind(SnsTopFan fan, int position) {
            super.bind(fan, position);
            bindPosition(position);
            bindAvatar(fan.getUserDetails(), imageLoader);
            // Visibility is reset to visible on every full bind.
            rootView.setVisibility(View.VISIBLE);
        }

        public void bindPosition(int position) {
            bindBadge(position, positionImage);
        }

        public final void bindAvatar(SnsUserDetails userDetails, @NonNull SnsImageLoader imageLoader) {
            // Example: null details or an empty square picture URL show the default profile
            // drawable, and the image loader is not called.
            if (userDetails == null || StringUtils.isEmpty(userDetails.getProfilePicSquare())) {
                avatarImage.setImageResource(R.drawable.sns_ic_default_profile_50);
            } else {
                imageLoader.loadImage(userDetails.getProfilePicSquare(), avatarImage, SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE);
            }
        }

        @Override
        public void onClick(View view) {
            SnsUserDetails topFan = getItem().getUserDetails();
            // With no callback set, the click does nothing further.
            if (callback != null) {
                callback.onTopFanItemClicked(topFan);
            }
        }
    }

    public final void bindBadge(int position, ImageView imageView) {
        // -1 means no badge; example: position 3 or higher keeps -1, so the badge view is hidden.
        int drawableId = -1;

        if (position == 0) {
            drawableId = R.drawable.sns_ic_top_fan_1;
        } else if (position == 1) {
            drawableId = R.drawable.sns_ic_top_fan_2;
        } else if (position == 2) {
            drawableId = R.drawable.sns_ic_top_fan_3;
        }

        if (drawableId == -1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(drawableId);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the snapshot taken in submitFans with the new list, reading both only by index.
     */
    public static class FanDiffCallback extends DiffUtil.Callback {

        public List<SnsTopFan> oldList;
        public List<SnsTopFan> newList;

        public FanDiffCallback(List<SnsTopFan> oldList, List<SnsTopFan> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents count as unchanged only at the same index, so a moved fan is bound again.
            return oldItemPosition == newItemPosition;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Expects non-null user details and object ids on both sides; a null at either level
            // throws NullPointerException during the diff.
            SnsUserDetails oldDetails = oldList.get(oldItemPosition).getUserDetails();
            SnsUserDetails newDetails = newList.get(newItemPosition).getUserDetails();

            // The same item is the same user.
            return oldDetails.getObjectId().equals(newDetails.getObjectId());
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The base implementation returns null, so a row the diff marks as changed gets a full
            // bind with empty payloads.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
