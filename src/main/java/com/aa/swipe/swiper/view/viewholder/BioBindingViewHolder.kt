/*
 * Binds a bio row inside the reaction drawer by setting the bio item, the swiper view model and
 * the reaction drawer view model as variables on one binding, with no other logic.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.ReactionDrawerBinding
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.fullscreen.BioItem

class BioBindingViewHolder(private val binding: ReactionDrawerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindBio(bioItem: BioItem, swiperViewModel: SwiperViewModel, reactionDrawerViewModel: ReactionDrawerViewModel) {
        binding.setBioItem(bioItem)
        binding.setSwiperViewModel(swiperViewModel)
        binding.setReactionDrawerViewModel(reactionDrawerViewModel)
    }
}
