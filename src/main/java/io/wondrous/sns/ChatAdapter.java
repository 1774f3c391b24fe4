/*
 * Keeps chat messages in a plain list and binds each one into a single row layout, in one of two
 * forms: a participant form with avatar, name and per-message colours, or a text-only form.
 * addItem and clearItems change the list without notifying RecyclerView, so callers must follow
 * them with onItemInserted and refresh. removeItem, the two clear filters and updateParticipant
 * send their own notifications. chatName must be set before clearBattleMessages runs, because it
 * decides which participant messages count as foreign.
 */
package io.wondrous.sns;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;

import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage;
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage;
import io.wondrous.sns.ui.adapters.IAdapterCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The broadcast chat list. Items are added and cleared by the chat fragment, which notifies the
 * insert itself (onItemInserted) and calls refresh after clearing. Participant messages show the
 * sender's avatar and name; other messages (notices, tips, battle results) show their text alone.
 * A click on a row is reported to the callback with the row's view.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {

    /**
     * Receives every row click; it is attached once per holder in onCreateViewHolder.
     */
    @NonNull
    private final IAdapterCallback callback;

    @NonNull
    private final SnsImageLoader imageLoader;

    /**
     * getItems returns this live list, so changes made through it send no notifications.
     */
    private final List<ChatMessage> items = new ArrayList<>();

    // The chat this list shows; participant messages from another group (a battle opponent's
    // chat) are the battle messages
    @Nullable
    private String chatName;

    public ChatAdapter(@NonNull IAdapterCallback callback, @NonNull SnsImageLoader imageLoader) {
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    public void setChatName(@Nullable String chatName) {
        this.chatName = chatName;
    }

    @NonNull
    public List<ChatMessage> getItems() {
        return items;
    }

    public ChatMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position must lie in 0..size or the list throws. Nothing is notified here; the caller
     * reports the insert with onItemInserted at the same position.
     */
    public void addItem(int position, @NonNull ChatMessage message) {
        items.add(position, message);
    }

    public void onItemInserted(int position) {
        notifyItemInserted(position);
    }

    /**
     * An out-of-range position throws before any notification is sent.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * RecyclerView keeps the old item count until refresh is called.
     */
    public void clearItems() {
        items.clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Removes the messages that came from another chat during a battle.
     */
    public void clearBattleMessages() {
        boolean changed = false;
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // list.remove inside the loop would raise.
        for (Iterator<ChatMessage> it = items.iterator(); it.hasNext(); ) {
            ChatMessage message = it.next();
            if (message instanceof ParticipantChatMessage) {
                String groupName = ((ParticipantChatMessage) message).sourceGroupName();
                // Messages with no group name are kept. With chatName "a" and messages from "a",
                // "b" and no group, only the "b" message goes. If chatName is null, every message
                // that has a group name is removed.
                if (groupName != null && !groupName.equals(chatName)) {
                    it.remove();
                    changed = true;
                }
            }
        }
        // Removals shift the indices, so one full refresh runs after the loop instead of a
        // notification per item.
        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes every message of the participant with this object id.
     */
    public void clearParticipant(@Nullable String participantObjectId) {
        boolean changed = false;
        for (Iterator<ChatMessage> it = items.iterator(); it.hasNext(); ) {
            ChatMessage message = it.next();
            if (message instanceof ParticipantChatMessage) {
                SnsChatParticipant participant = ((ParticipantChatMessage) message).getParticipant();
                if (participant != null && participant.getObjectId().equals(participantObjectId)) {
                    it.remove();
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Brings the participant's earlier messages in line with the newest one: a participant banned
     * since shows all their messages as banned.
     */
    public void updateParticipant(@NonNull ParticipantChatMessage newest) {
        SnsChatParticipant participant = newest.getParticipant();
        if (participant == null) {
            return;
        }
        boolean banned = participant.isBanned();
        // An index loop lets the changed row be notified at its position. Only rows whose banned
        // flag differs from the newest message are touched, so repeating the call changes nothing.
        for (int i = 0; i < items.size(); i++) {
            ChatMessage message = items.get(i);
            if (message instanceof ParticipantChatMessage) {
                ParticipantChatMessage pcm = (ParticipantChatMessage) message;
                SnsChatParticipant other = pcm.getParticipant();
                if (other != null && other.getObjectId().equals(participant.getObjectId()) && pcm.isBanned() != banned) {
                    pcm.setBanned(banned);
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The list is emptied without any notification.
     */
    public void onDestroy() {
        items.clear();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sns_chat_message_item, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        // The callback gets the clicked row's view, not its adapter position.
        view.setOnClickListener(callback::onItemClicked);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        ChatMessage message = items.get(position);
        // Text is set for every row. The other fields depend on the message type, so each branch
        // resets what a recycled holder may still show.
        holder.text.setText(message.getMessage());
        if (message instanceof ParticipantChatMessage) {
            ParticipantChatMessage pcm = (ParticipantChatMessage) message;
            holder.avatar.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(pcm.getParticipantName());
            holder.name.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), pcm.getNameTextColor()));
            holder.text.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), pcm.getMessageTextColor()));
            // The avatar is loaded with the CIRCLE option.
            imageLoader.loadImage(pcm.getParticipantAvatarUrl(), holder.avatar, SnsImageLoader.ImageOptions.CIRCLE);
        } else {
            // A recycled holder may last have shown a participant, so its text colour goes back to
            // the layout's colour.
            holder.text.setTextColor(holder.defaultTextColor);
            // Any load the loader still has for this avatar is cancelled, so an image requested
            // for an earlier participant row does not land on the hidden view.
            imageLoader.cancel(holder.avatar);
            holder.avatar.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView text;
        // The layout's own colour, for rows that have no participant colours
        final int defaultTextColor;

        MessageViewHolder(@NonNull View view) {
            super(view);
            avatar = view.findViewById(R.id.sns_chat_message_avatar);
            name = view.findViewById(R.id.sns_chat_message_name);
            text = view.findViewById(R.id.sns_chat_message_text);
            // This is read at creation, before any bind sets a participant colour, so it holds the
            // layout's own colour.
            defaultTextColor = text.getCurrentTextColor();
        }
    }
}
