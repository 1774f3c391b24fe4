/*
 * Binds a text prompt item and the swiper and reaction drawer view models onto a recycler row's
 * data binding, so the layout's expressions can read all three. Call bind on every reuse, because
 * it is the only place these variables are set.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.ItemUserTextPromptTwoBinding
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.fullscreen.TextPromptItem

class TextPromptTwoViewHolder(private val itemUserTextPromptTwoBinding: ItemUserTextPromptTwoBinding) :
    RecyclerView.ViewHolder(itemUserTextPromptTwoBinding.root) {
    fun bind(
        textPromptItem: TextPromptItem,
        swiperViewModel: SwiperViewModel,
        reactionDrawerViewModel: ReactionDrawerViewModel
    ) {
        itemUserTextPromptTwoBinding.textPrompt = textPromptItem
        itemUserTextPromptTwoBinding.swiperViewModel = swiperViewModel
        itemUserTextPromptTwoBinding.reactionDrawerViewModel = reactionDrawerViewModel
    }
}
