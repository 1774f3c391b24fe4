/*
 * Binds an essay row through data binding by passing the essay item, the swiper view model and the
 * reaction drawer view model to the layout's variables, from which the layout draws and wires its
 * views.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.EssayItem
import com.aa.swipe.databinding.EssayItemBinding
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

internal class UseEssayViewHolder(private val itemUseEssayBinding: EssayItemBinding) :
    RecyclerView.ViewHolder(itemUseEssayBinding.root) {
    fun bind(
        essayItem: EssayItem,
        swiperViewModel: SwiperViewModel,
        reactionDrawerViewModel: ReactionDrawerViewModel,
    ) {
        itemUseEssayBinding.setEssayItem(essayItem)
        itemUseEssayBinding.setSwiperViewModel(swiperViewModel)
        itemUseEssayBinding.setReactionDrawerViewModel(reactionDrawerViewModel)
    }
}
