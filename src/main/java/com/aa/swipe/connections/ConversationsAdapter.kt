/*
 * Shows a mixed list of ad rows and conversation rows in a RecyclerView, backed by ListAdapter so
 * each submitted list is diffed against the previous one. getItemViewType returns the item's type
 * constant, onCreateViewHolder inflates the matching binding and gives both holder kinds the same
 * interactor, and onBindViewHolder passes the item to the holder's bindItem. The shared diff
 * callback decides which rows are kept, moved or rebound.
 */
package com.aa.swipe.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.connections.ConversationsAdapterItem.ConversationItem
import com.aa.swipe.connections.ConversationsAdapterItem.SwlyAdItem
import databinding.ItemConversationBinding
import databinding.ItemSwlyAdBinding

class ConversationsAdapter(private val mConversationsInteractor: ConversationsInteractor) :
        ListAdapter<ConversationsAdapterItem, ConversationsBaseViewHolder>(diffCallback) {

    /**
     * The value is the type constant fixed by the item's subclass, so it always matches one of the
     * two branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Any view type other than the two constants throws IllegalStateException, so a new item kind
     * needs a branch here as well.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationsBaseViewHolder {
        when (viewType) {
            ConversationsAdapterItem.TYPE_SWLY_AD -> {
                val binding = ItemSwlyAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ConversationsBaseViewHolder.SwlyAdViewHolder(binding, mConversationsInteractor)
            }
            ConversationsAdapterItem.TYPE_CONVERSATION -> {
                val binding = ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ConversationsBaseViewHolder.ConversationsViewHolder(binding, mConversationsInteractor)
            }
            else -> throw IllegalStateException("Invalid viewType")
        }
    }

    override fun onBindViewHolder(holder: ConversationsBaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item)
    }

    companion object {
        /**
         * One callback instance in the companion object serves every adapter instance;
         * areItemsTheSame finds a row's identity, and areContentsTheSame decides whether that row
         * must be rebound.
         */
        private val diffCallback: DiffUtil.ItemCallback<ConversationsAdapterItem> = object : DiffUtil.ItemCallback<ConversationsAdapterItem>() {
            // Conversations also differ in content when the read state of their first message changes
            override fun areContentsTheSame(oldItem: ConversationsAdapterItem, newItem: ConversationsAdapterItem): Boolean {
                // Items of different kinds never match. This also makes the casts below hold,
                // because each type value belongs to exactly one subclass.
                if (oldItem.type != newItem.type) {
                    return false
                } else if (oldItem is SwlyAdItem) {
                    // For ad rows, content equality is the same as identity: only the user id is
                    // compared, so a change of name, gender or photo alone does not cause a
                    // rebind.
                    return oldItem.user.id == (newItem as SwlyAdItem).user.id
                } else {
                    val oldConversationItem = oldItem as ConversationItem
                    val newConversationItem = newItem as ConversationItem
                    if (oldConversationItem.conversation.user.id != newConversationItem.conversation.user.id) {
                        return false
                    }
                    // Read state has three values: null messages give null, an empty list gives
                    // false, and otherwise it is the first message's isRead. For example, null
                    // messages before and an empty list after compares null with false and reports
                    // a change.
                    val oldRead = if (oldConversationItem.conversation.messages == null) null else if (oldConversationItem.conversation.messages.isEmpty()) false else oldConversationItem.conversation.messages[0].isRead
                    val newRead = if (newConversationItem.conversation.messages == null) null else if (newConversationItem.conversation.messages.isEmpty()) false else newConversationItem.conversation.messages[0].isRead
                    return oldRead == newRead
                }
            }

            override fun areItemsTheSame(oldItem: ConversationsAdapterItem, newItem: ConversationsAdapterItem): Boolean {
                if (oldItem.type != newItem.type) {
                    return false
                } else if (oldItem is SwlyAdItem) {
                    return oldItem.user.id == (newItem as SwlyAdItem).user.id
                } else {
                    // Both items are ConversationItem here because their types match, so rows are
                    // identified by conversation.user.id.
                    val oldId = if (oldItem is ConversationItem) oldItem.conversation.user.id else null
                    val newId = if (newItem is ConversationItem) newItem.conversation.user.id else null
                    return oldId == newId
                }
            }
        }
    }
}
