package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.BackToTopBindingBase
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

/**
 * Represents a viewholder for getting swiper back to the top of the screen.
 */
class BackToTopTwoViewHolder(
    private val itemBackToTopLayoutTwoBinding: BackToTopBindingBase,
) :
    RecyclerView.ViewHolder(itemBackToTopLayoutTwoBinding.root) {
    /**
     * Only attaches the view model, which the layout's bindings read.
     */
    fun bindViewModel(viewModel: SwiperViewModel) {
        itemBackToTopLayoutTwoBinding.setViewModel(viewModel)
    }
}
