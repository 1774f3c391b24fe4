/*
 * Keeps a conversation's messages in a sorted list and turns them into rows for a RecyclerView
 * that uses a single layout. Batches passed to prependMessages and replaceMessages are filtered
 * first, then their like interactions are collapsed to at most one sent and one received entry,
 * then they are sorted before items are built. addMessage and showReadReceipt rebuild only the
 * tail. Every public mutator updates messages and then rebuilds or inserts entries in
 * messageItems, which backs the adapter positions. Each item comes from a MessageItemViewModel
 * that sees its neighbours in the list passed to createItem.
 */
package com.aa.swipe.conversation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.conversation.viewmodel.ConversationViewModel
import com.aa.swipe.conversation.viewmodel.MessageItemViewModel
import com.aa.swipe.databinding.MessageItemBinding
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.model.AffinityInteractionType
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.aa.swipe.swiper.toggle.model.SearchMode
import conversation.dates.MessageDateParser
import app.featureflags.InboxFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import chat.message.MessageItem
import app.reaction.Reaction
import java.util.Date
import java.util.LinkedList

class MessageAdapter(
    private var conversationUsername: String,
    private val context: Context,
    private val messageLifecycleOwner: LifecycleOwner,
    private val appConfiguration: AppPreferences,
    private val conversationViewModel: ConversationViewModel,
    private val messageDateParser: MessageDateParser,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val inboxFeatureProvider: InboxFeatureProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read at bind time, so assigning a new list only changes the reaction images of rows bound
     * afterwards.
     */
    var reactions: List<Reaction> = emptyList()

    private var messages: MutableList<Message> = mutableListOf()
    /**
     * Built rows, indexed by adapter position; as a LinkedList, the positional reads in getItemId
     * and onBindViewHolder walk the list.
     */
    private val messageItems = LinkedList<MessageItem>()

    /**
     * Ranks like candidates for processLikeVariations, which keeps the highest: reaction messages
     * get 2, other non-Like types 1, plain likes 0, so in one direction a reaction beats a plain
     * like.
     */
    private fun sortPriorityOf(message: Message): Int {
        return when {
            message.isReactionMessage -> 2
            message.type != AffinityInteractionType.Like -> 1
            else -> 0
        }
    }

    fun addMessage(message: Message) {
        // The previous last message loses its read receipt icon and its item is dropped, then
        // rebuilt together with the new message so the new row's date text is computed with that
        // predecessor as a neighbour.
        val footer = messages.lastOrNull()?.apply {
            showReadReceiptIcon = false
        }
        messages.add(message)
        // Uses Message's natural ordering, the same one every other mutator sorts by.
        messages.sort()

        val newMessages = mutableListOf<Message>().apply {
            footer?.let {
                messageItems.removeAt(messageItems.lastIndex)
                add(it)
            }
            add(message)
        }
        appendItems(newMessages)
        notifyDataSetChanged()
    }

    /**
     * Filters, collapses likes and drops ids already held before sorting, so only unseen messages
     * are placed ahead of the current first one.
     */
    fun prependMessages(messages: MutableList<Message>) {
        removeInvalidMessages(messages)
        processLikeVariations(messages)
        removeExisting(messages)
        messages.sort()

        val firstTimestampMessage = this.messages.firstOrNull()
        this.messages.addAll(0, messages)

        // The former first message is rebuilt for its neighbour but not inserted again
        var offset = 0
        if (firstTimestampMessage != null) {
            messages.add(firstTimestampMessage)
            offset = 1
        }
        // With three new messages and one existing, the list becomes [n1, n2, n3, old]; items are
        // built against that list and only the first three are inserted, at positions 0 to 2.
        insertItems(messages, messages.size - offset)
        p(0, messages.size - offset)
    }

    /**
     * Keeps the caller's list itself after filtering and sorting it in place, then rebuilds every
     * item from scratch.
     */
    fun replaceMessages(messages: MutableList<Message>) {
        removeInvalidMessages(messages)
        processLikeVariations(messages)
        messages.sort()
        this.messages = messages
        messageItems.clear()
        appendItems(messages)
        notifyDataSetChanged()
    }

    fun showReadReceipt() {
        // Returns without effect for an empty conversation; otherwise the last message's flag is
        // set and its item is rebuilt alone from a one-element list.
        val message = (messages.lastOrNull() ?: return).apply {
            showReadReceiptIcon = true
        }
        messageItems.removeLastOrNull()
        appendItems(mutableListOf(message))
        k(messageItems.size - 1)
    }

    fun updateConversationUsername(username: String) {
        conversationUsername = username
    }

    /**
     * Compares ids against every held message, so an incoming message whose id is already present
     * is dropped; duplicates within the incoming batch itself are kept.
     */
    private fun removeExisting(messages: MutableList<Message>) {
        if (this.messages.isEmpty()) return
        val duplicates = ArrayList<Message>()
        for (m in messages) {
            for (existing in this.messages) {
                if (m.id == existing.id) {
                    duplicates.add(m)
                    break
                }
            }
        }
        messages.removeAll(duplicates)
    }

    // Collapses the like interactions into at most one sent and one received like
    private fun processLikeVariations(messages: MutableList<Message>) {
        val likes = messages.filter { it.isLikeVariation }
        val likesWithoutExperience = likes.filter { it.reactionContext == null }
        val reactions = likes.filterNot { it.reactionContext == null }
        // Reaction likes stay in the list and are flagged likeMessage, while the summary
        // candidates are copies dated one second earlier, e.g. a reaction sent at 12:00:05
        // competes and is re-added as 12:00:04.
        val delayedReactions = reactions.map { message ->
            val sentDate = message.sentDate
            message.copy(sentDate = if (sentDate != null) Date(sentDate.time - 1000) else null)
        }
        // Plain likes are removed here and come back only if chosen below.
        messages.removeAll(likesWithoutExperience)
        reactions.forEach { message ->
            message.likeMessage = true
        }
        val expandedLikes = likesWithoutExperience + delayedReactions
        // sortedByDescending is stable, so among equal priorities the first candidate wins, and
        // plain likes come before the delayed reaction copies.
        var latestSentOrMatch =
            expandedLikes.filter { it.direction == MessageDirection.Sent }.sortedByDescending { sortPriorityOf(it) }.firstOrNull()
        var latestReceivedOrMatch = expandedLikes.filter {
            it.direction == MessageDirection.Received
        }.sortedByDescending { sortPriorityOf(it) }.firstOrNull()
        if (shouldMarkSameSignal(latestSentOrMatch, latestReceivedOrMatch)) {
            latestSentOrMatch?.sameSignal = true
            latestReceivedOrMatch?.sameSignal = true
        }
        val finalLike = this.selectLikeMessages(
            latestSentOrMatch,
            latestReceivedOrMatch
        )
        // Chosen likes carry the current username, so a later updateConversationUsername only
        // affects batches processed afterwards.
        finalLike.forEach { like ->
            like.conversationUsername = conversationUsername
        }
        messages.addAll(finalLike)
    }

    private fun selectLikeMessages(
        sent: Message?,
        received: Message?,
    ): List<Message> {
        // A sent-only or received-only like is kept unless isLikeAllowed rejects it. With both
        // present and the same intent, a Dating pair is dropped while the Phoenix flag is on;
        // otherwise the sent one alone is kept, marked mutual. With different intents both are
        // kept and the later one shows vibes; a missing received date counts as now.
        return when {
            sent == null && received != null && isLikeAllowed(received) -> listOf(received)
            received == null && sent != null && isLikeAllowed(sent) -> listOf(sent)
            sent != null && received != null -> {
                if (sent.interactionIntent == received.interactionIntent) {
                    val interactionIntent = sent.interactionIntent
                    if ((interactionIntent != null &&
                                interactionIntent == InteractionIntent.Dating.value &&
                                phoenixFeatureProvider.isEnabled())
                    ) {
                        emptyList()
                    } else {
                        sent.mutual = true
                        listOf(sent)
                    }
                } else {
                    if (sent.sentDate?.before(received.sentDate ?: Date()) == true) {
                        received.showVibes = true
                    } else {
                        sent.showVibes = true
                    }
                    listOf(sent, received)
                }
            }
            else -> emptyList()
        }
    }

    private fun isLikeAllowed(message: Message): Boolean {
        // False only when the Phoenix flag is on and the intent equals the Dating value; a null
        // intent is allowed.
        return !((phoenixFeatureProvider.isEnabled() && (message.interactionIntent == InteractionIntent.Dating.value)))
    }

    private fun shouldMarkSameSignal(
        sent: Message?,
        received: Message?
    ): Boolean {
        val hasSent = sent != null && !sent.isReactionMessage
        val hasReceived = received != null && !received.isReactionMessage
        val sentReactionId = sent?.reactionTypeId
        val receivedReactionId = received?.reactionTypeId

        val hasReactionPair = sent != null &&
                sentReactionId != null &&
                sentReactionId > 0 &&
                received != null &&
                receivedReactionId != null &&
                receivedReactionId > 0

        // True when both sides are non-reaction messages, or when both carry a positive
        // reactionTypeId.
        return (hasSent && hasReceived) || hasReactionPair
    }

    private fun removeInvalidMessages(messages: MutableList<Message>) {
        // Because && binds tighter than ||, the last clause means that when search modes lack
        // Social, every type other than Message and Note is dropped. Also dropped: a missing id or
        // sent date, Message types without text, and likes with neither an intent nor a reaction
        // context.
        messages.removeAll { message ->
            message.id == null ||
                (message.message == null && message.type == AffinityInteractionType.Message) ||
                message.sentDate == null ||
                (message.isLikeVariation && message.interactionIntent == null && message.reactionContext == null) ||
                !appConfiguration.searchModes().value.contains(SearchMode.Social) &&
                    message.type != AffinityInteractionType.Message &&
                    message.type != AffinityInteractionType.Note
        }
    }

    /**
     * Indexes are relative to the passed list, so each item's date text only sees neighbours
     * inside that list.
     */
    private fun appendItems(messages: List<Message>) {
        messages.forEachIndexed { index, message ->
            messageItems.add(createItem(message, messages, index))
        }
    }

    private fun insertItems(messages: List<Message>, insertMessageCount: Int) {
        messages.forEachIndexed { index, message ->
            if (index < insertMessageCount) {
                // Inserting at increasing indexes keeps the batch's order at the front, ahead of
                // the existing items.
                messageItems.add(index, createItem(message, messages, index))
            }
        }
    }

    private fun createItem(message: Message, messages: List<Message>, index: Int): MessageItem {
        return MessageItemViewModel(
            message,
            context,
            appConfiguration,
            messageDateParser
        ).buildItem(index, messages)
    }

    private fun MessageItemViewModel.buildItem(currentMessageIndex: Int, messages: List<Message>): MessageItem {
        return MessageItem(
            messageText,
            getMessageDateText(currentMessageIndex, messages),
            sentTimeMillis,
            isSentByMe(),
            hasMessage(),
            shouldShowVibes(),
            matchedText,
            matchedDatingType,
            matchedWaveRes,
            messageBackgroundRes,
            shouldShowReadReceipt(),
            reactionTypeId,
            reactionContext,
            hasLikeReaction(),
            isSuperLike(),
        )
    }

    fun takeRecentMessages(count: Int): List<Message> {
        // Reads the sorted list from its end, last first; a count above the size returns all
        // messages, and a negative count throws.
        return messages.asReversed().take(count)
    }

    override fun getItemCount(): Int {
        return messageItems.size
    }

    override fun getItemId(position: Int): Long {
        // Returns -1 when there are no rows instead of indexing an empty list.
        if (messageItems.size == 0) {
            return -1L
        }
        return messageItems[position].stableId()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the message_item layout, so one view type suffices.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageViewHolder -> holder.bind(messageItems[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MessageItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.message_item,
            parent,
            false
        )
        // Each row binds the shared ConversationViewModel and lifecycle owner; the inbox feature
        // state is read once when the holder is created, not on rebind.
        binding.setViewModel(conversationViewModel)
        binding.setLifecycleOwner(messageLifecycleOwner)
        binding.setInboxFeatureState(inboxFeatureProvider.featureState())
        return MessageViewHolder(binding)
    }

    private inner class MessageViewHolder(
        private val binding: MessageItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(messageItem: MessageItem) {
            binding.setMessageItem(messageItem)
            // Null when no reaction matches the item's reactionTypeId.
            val reactionUrl =
                reactions.firstOrNull { it.reactionTypeId == messageItem.reactionTypeId() }?.imageUrl
            binding.setReactionImageUrl(reactionUrl)
            binding.w()
        }
    }
}
