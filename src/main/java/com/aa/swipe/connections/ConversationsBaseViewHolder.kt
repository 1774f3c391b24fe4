/*
 * Binds one list row to its data-binding layout; the adapter creates the holder that matches the
 * item's type and calls bindItem on every bind. The ad holder fills its binding from the user's
 * name, gender and first photo, and formats a message with a pronoun. The conversation holder
 * builds view models from the conversation and hands them, with the shared interactor, to the
 * binding.
 */
package com.aa.swipe.connections

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.connections.ConversationsAdapterItem.ConversationItem
import com.aa.swipe.connections.ConversationsAdapterItem.SwlyAdItem
import com.aa.swipe.conversation.AvatarViewModel
import com.aa.swipe.conversation.ConversationViewModel
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.R
import databinding.ItemConversationBinding
import databinding.ItemSwlyAdBinding

abstract class ConversationsBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: ConversationsAdapterItem)

    class SwlyAdViewHolder(val binding: ItemSwlyAdBinding, private val mConversationsInteractor: ConversationsInteractor) : ConversationsBaseViewHolder(binding.root) {
        override fun bindItem(item: ConversationsAdapterItem) {
            // An item of the other kind returns at once, leaving the row showing whatever was
            // bound before.
            if (item !is SwlyAdItem) return

            binding.setShowAd(true)
            binding.setName(item.user.name)
            binding.setGender(item.user.gender)
            // A user with no photos gives a null URL here instead of throwing.
            val image = item.user.photos.firstOrNull()
            binding.setPhotoUrl(image?.smallUrl)
            binding.setInteractor(mConversationsInteractor)

            // Any gender other than MALE falls back to the R.string.she text.
            val pronoun = if (item.user.gender == Gender.MALE) binding.root.context.getString(R.string.he) else binding.root.context.getString(R.string.she)
            binding.message.text = String.format(binding.root.context.getString(R.string.liked_you_recently), pronoun)
        }
    }

    class ConversationsViewHolder(private val binding: ItemConversationBinding, private val mConversationsInteractor: ConversationsInteractor) : ConversationsBaseViewHolder(binding.root) {
        private var contentView: ConstraintLayout = binding.conversationContent

        override fun bindItem(item: ConversationsAdapterItem) {
            if (item !is ConversationItem) return

            val conversation = item.conversation
            val context = binding.root.context

            // A new view model is built on every bind, so nothing from an earlier bind of this
            // recycled row is carried over.
            val viewModel = ConversationViewModel(context, conversation)
            val newMessage = viewModel.hasUnreadMessage()
            val thumb = viewModel.thumbnail
            val gender = viewModel.gender2
            val matchType = viewModel.matchType

            // The third argument is the negation of hasUnreadMessage, so it is true only when
            // nothing is unread.
            val avatarViewModel = AvatarViewModel(thumb, gender, !newMessage, matchType)

            binding.setViewModel(viewModel)
            binding.setAvatarViewModel(avatarViewModel)
            binding.setInteractor(mConversationsInteractor)
            binding.B()

        }
    }
}
