/*
 * Binds a text prompt item and the swiper and reaction drawer view models into a
 * VoicePromptBinding row through its generated setters. Each bind replaces all three variables, so
 * a recycled holder shows only the latest item.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.VoicePromptBinding
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.fullscreen.TextPromptItem

class TextPromptViewHolder(private val itemUserTextPromptBinding: VoicePromptBinding) :
    RecyclerView.ViewHolder(itemUserTextPromptBinding.root) {
    fun bind(
        textPromptItem: TextPromptItem,
        swiperViewModel: SwiperViewModel,
        reactionDrawerViewModel: ReactionDrawerViewModel
    ) {
        itemUserTextPromptBinding.setTextPrompt(textPromptItem)
        itemUserTextPromptBinding.setSwiperViewModel(swiperViewModel)
        itemUserTextPromptBinding.setReactionDrawerViewModel(reactionDrawerViewModel)
    }
}
