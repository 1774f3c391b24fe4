/*
 * Binds the back-to-top item: it sets the swiper view model on the binding, then shows the divider
 * only when the caller asks for it and removes it from layout with GONE otherwise.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.BackToTopBinding
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class BackToTopViewHolder(private val itemBackToTopBinding: BackToTopBinding) :
    RecyclerView.ViewHolder(itemBackToTopBinding.root) {
    fun bindViewModelWithDivider(
        viewModel: SwiperViewModel,
        shouldShowDivider: Boolean,
    ) {
        itemBackToTopBinding.setViewModel(viewModel)
        if (shouldShowDivider) {
            itemBackToTopBinding.backToTopDivider.setVisibility(VISIBLE)
        } else {
            itemBackToTopBinding.backToTopDivider.setVisibility(GONE)
        }
    }
}
