/*
 * Feeds a RecyclerView from ConversationAdapterItem values, choosing a view holder by each item's
 * viewType and binding it by position. The companion's DiffUtil callback decides which rows move
 * or rebind when a new list is submitted, comparing viewType first and then fields specific to
 * each item kind. One reactions state flow is created per adapter and passed into every
 * ConversationViewHolder it builds, and getReactions returns that same flow.
 */
package com.aa.swipe.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.reaction.Reaction
import app.spotlight.SpotlightBadgeManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.databinding.ConnectionHeaderBinding
import com.aa.swipe.databinding.ConversationItemBinding
import com.aa.swipe.databinding.ReactionsBinding
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * ConnectionsAdapter displays the combined layout with the Likes You, Matches and Conversations
 * RecyclerView items
 */
class ConnectionsAdapter(
    private val mConversationsInteractor: ConnectionsInteractor,
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    private val appConfiguration: AppPreferences
) : ListAdapter<ConversationAdapterItem, ConnectionViewHolder>(diffCallback) {

    /**
     * Shared by reference with each ConversationViewHolder, so every one of them holds the same
     * flow instead of one per row.
     */
    private var reactions: MutableStateFlow<List<Reaction>> = MutableStateFlow(emptyList())

    fun getReactions(): MutableStateFlow<List<Reaction>> = reactions

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ConversationAdapterItem>() {
            override fun areContentsTheSame(oldItem: ConversationAdapterItem, newItem: ConversationAdapterItem): Boolean {
                // Checked first so the kind tests below only ever pair items that report the same
                // layout.
                if (oldItem.viewType() != newItem.viewType()) {
                    return false
                }
                return when {
                    oldItem is ConversationAdapterItem.Conversation && newItem is ConversationAdapterItem.Conversation -> {
                        // The whole connection is compared, so any change to a conversation
                        // triggers a rebind.
                        oldItem.connection == newItem.connection
                    }
                    oldItem is ConversationAdapterItem.LikesYou && newItem is ConversationAdapterItem.LikesYou -> {
                        // For LikesYou only the user id hash is compared, so changes to other
                        // fields of that connection do not rebind the row.
                        oldItem.connection.userIdHash == newItem.connection.userIdHash
                    }
                    oldItem is ConversationAdapterItem.MatchItem && newItem is ConversationAdapterItem.MatchItem -> {
                        if (oldItem.connection.userIdHash != newItem.connection.userIdHash) return false
                        
                        val oldConn = oldItem.connection
                        val newConn = newItem.connection
                        if (oldConn.matchText != newConn.matchText) return false
                        
                        // matchText is already equal at this point, so these flags can differ only
                        // through isUnread. For example, matchText "hi" going from isUnread true
                        // to false turns the flag from false to true and forces a rebind.
                        val oldHasMatchText = !oldConn.matchText.isNullOrEmpty() && oldConn.isUnread == false
                        val newHasMatchText = !newConn.matchText.isNullOrEmpty() && newConn.isUnread == false
                        if (oldHasMatchText != newHasMatchText) return false
                        
                        true
                    }
                    else -> false
                }
            }

            // Decides identity for moves, and DiffUtil calls areContentsTheSame only for pairs
            // where this returns true.
            override fun areItemsTheSame(oldItem: ConversationAdapterItem, newItem: ConversationAdapterItem): Boolean {
                if (oldItem.viewType() != newItem.viewType()) return false
                
                return when {
                    oldItem is ConversationAdapterItem.Conversation -> {
                        // Conversation rows keep identity by user id hash, so a reordered list
                        // moves the existing row instead of recreating it.
                        oldItem.connection.userIdHash == (newItem as ConversationAdapterItem.Conversation).connection.userIdHash
                    }
                    else -> {
                        val oldConn = (oldItem as? ConversationAdapterItem.MatchItem)?.connection
                        val newConn = (newItem as? ConversationAdapterItem.MatchItem)?.connection
                        oldConn?.userIdHash == newConn?.userIdHash
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ConnectionViewHolder, position: Int) {
        // Binding is left to the holder, which got its kind-specific dependencies when it was
        // created.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionViewHolder {
        // The codes come from getItemViewType below. Code 1 gets the header binding, 2 gets the
        // reactions binding plus the shared flow, and 3 gets the conversation item binding.
        return when (viewType) {
            1 -> {
                val binding = ConnectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ConnectionViewHolder.LikesYouViewHolder(binding, mConversationsInteractor)
            }
            2 -> {
                val binding = ReactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ConnectionViewHolder.ConversationViewHolder(
                    binding, 
                    mConversationsInteractor,
                    notesSpotlightConfigRepository,
                    appConfiguration,
                    reactions
                )
            }
            3 -> {
                val binding = ConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ConnectionViewHolder.MatchTextViewHolder(
                    binding,
                    mConversationsInteractor,
                    appConfiguration,
                    notesSpotlightConfigRepository
                )
            }
            else -> {
                // Any viewType code other than 1, 2 or 3 ends here and throws during view
                // creation.
                throw IllegalStateException("Invalid viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item reports its own code, which onCreateViewHolder maps to a holder class.
        return getItem(position).viewType()
    }
}
