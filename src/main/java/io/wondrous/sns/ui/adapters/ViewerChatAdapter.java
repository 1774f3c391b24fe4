/*
 * Extends the viewer list adapter with a chat button on each row. Rows whose user details are
 * present and report data available show the button. A click hands that row's user details to the
 * chat callback. The click listener is attached once, when the view holder is created, and it
 * resolves the row from the holder at click time rather than keeping the position it was first
 * bound to.
 */
package io.wondrous.sns.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.TopGiftersPage;

import androidx.core.util.Preconditions;

import viewutils.ViewUtils;

public class ViewerChatAdapter extends ViewerAdapter {

    @NonNull
    public final BroadcastViewersOpenChatCallback chatCallback;

    public interface BroadcastViewersOpenChatCallback extends IAdapterCallback {
        void onChatButtonClicked(@NonNull SnsUserDetails userDetails);
    }

    public ViewerChatAdapter(@NonNull TopGiftersPage topGiftersPage, @NonNull IAdapterCallback callback,
            @NonNull BroadcastViewersOpenChatCallback chatCallback, SnsImageLoader imageLoader,
            @Nullable String loggedInUserId, @NonNull String modBotName) {
        // The generic callback is cast to IBroadcastViewersCallback before being passed up, so it
        // must also implement that interface or construction throws ClassCastException.
        super(topGiftersPage, (ViewerAdapter.IBroadcastViewersCallback) callback, imageLoader, loggedInUserId,
                modBotName);
        // checkNotNull throws on a null chat callback, so the field is never null after
        // construction.
        this.chatCallback = Preconditions.checkNotNull(chatCallback);
    }

    private void onChatButtonClick(ViewerViewHolder vh, View view) {
        final int position = vh.k();

        // A click can arrive when the holder is tied to no row; NO_POSITION is skipped so getItem
        // is never called with it.
        if (position != RecyclerView.NO_POSITION) {
            final SnsUserDetails userDetails = getItem(position).getUserDetails();
            chatCallback.onChatButtonClicked(userDetails);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final SnsUserDetails userDetails = getItem(position).getUserDetails();
        // Null details, or details without data, only hide the chat button; the unavailable view
        // keeps whatever the base binding gave it in that case.
        if (userDetails != null && userDetails.isDataAvailable()) {
            holder.unavailableView.setVisibility(View.GONE);
            holder.chatButton.setVisibility(View.VISIBLE);
        } else {
            holder.chatButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewerViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ViewUtils.setOnClickListener(viewHolder.chatButton,
                v -> ViewerChatAdapter.this.onChatButtonClick(viewHolder, v));

        return viewHolder;
    }

}
