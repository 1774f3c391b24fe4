/*
 * Backs a RecyclerView of conversation messages, re-sorted in Message's natural order after each
 * change. Incoming batches lose entries missing an id, content or send date, and appended batches
 * also lose ids already held. A header placeholder at position 0 shows as a progress row, and
 * every other position is bound to a fresh MessageViewModel.
 */
package com.aa.swipe.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.model.Message
import com.aa.swipe.R
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var messages: MutableList<Message> = ArrayList()

    init {
        // Stable ids come from getItemId, which derives them from each message's send time.
        setHasStableIds(true)
    }

    fun addMessage(message: Message) {
        // This path does no filtering, so a message with missing fields or a repeated id is kept.
        messages.add(message)
        sortMessages(messages)
        notifyDataSetChanged()
    }

    fun appendMessages(messages: MutableList<Message>) {
        // The placeholder is dropped first. The caller's list is then filtered in place before
        // being merged.
        this.messages.remove(HEADER_MESSAGE)
        removeInvalidMessages(messages)
        removeDuplicateMessages(messages)
        this.messages.addAll(messages)
        sortMessages(this.messages)
        notifyItemRangeInserted(0, messages.size)
    }

    fun removeInvalidMessages(messages: MutableList<Message>) {
        val invalidMessages: MutableList<Message> = ArrayList()
        for (message in messages) {
            if (message.messageId == null || message.messageContent == null || message.dateSent == null) {
                invalidMessages.add(message)
            }
        }
        messages.removeAll(invalidMessages)
    }

    fun getLatestMessages(limit: Int): List<Message> {
        // Example: for sorted [a, b, c, d] and limit 2 this returns [d, c], the newest entries
        // last-first.
        return messages.reversed().take(limit)
    }

    /**
     * Uses identity, so only the shared placeholder instance counts. The position test runs first,
     * so index 0 is read only for position 0.
     */
    fun isHeaderPosition(position: Int): Boolean = position == 0 && messages[0] === HEADER_MESSAGE

    fun removeDuplicateMessages(messages: MutableList<Message>) {
        if (this.messages.isNotEmpty()) {
            val duplicates: MutableList<Message> = ArrayList()
            // Each incoming message is compared only with held ones, so two copies within one
            // batch both survive.
            for (newMessage in messages) {
                for (m in this.messages) {
                    if (newMessage.messageId == m.messageId) {
                        duplicates.add(newMessage)
                        break
                    }
                }
            }
            messages.removeAll(duplicates)
        }
    }

    fun setMessages(messages: MutableList<Message>) {
        removeInvalidMessages(messages)
        sortMessages(messages)
        // The caller's list itself becomes the backing list, so later edits the caller makes to it
        // show up here.
        this.messages = messages
        notifyDataSetChanged()
    }

    fun sortMessages(messages: MutableList<Message>) {
        Collections.sort(messages)
    }

    fun reset() {
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemId(position: Int): Long {
        // Returns -1 for an empty list. Otherwise it returns the send time in milliseconds, or the
        // current time when the date is null.
        if (messages.size == 0) {
            return -1
        }
        val message = messages[position]
        return (message.dateSent ?: Date()).time
    }

    override fun getItemViewType(position: Int): Int =
        if (isHeaderPosition(position)) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val v =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_progress,
                    parent,
                    false,
                )
            return HeaderHolder(v)
        }

        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(
                    parent.context,
                ),
                R.layout.item_message,
                parent,
                false,
            )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) == TYPE_ITEM) {
            val message = messages[position]

            // A new view model is made on each bind, so its time label reflects the clock at bind
            // time.
            val viewModel = MessageViewModel(message)
            val bindingHolder = holder as BindingHolder
            // 104 is the data-binding variable id of the item's view model
            bindingHolder.binding.setVariable(104, viewModel)
            bindingHolder.binding.executePendingBindings()
        }
    }

    inner class BindingHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val HEADER_MESSAGE = Message(null, null, null, false, false)

        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
