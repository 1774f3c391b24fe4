/*
 * Binds a single photo card and its view models through data binding. It first picks the card's
 * side padding from a flag, so social layouts get wider side margins than the default.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.PhotoItem
import com.aa.swipe.R
import com.aa.swipe.databinding.PhotoCardBinding
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class UserPhotoViewHolder(
    private val itemUserPhotoItemBinding: PhotoCardBinding
) : RecyclerView.ViewHolder(itemUserPhotoItemBinding.root) {
    fun bind(photoItem: PhotoItem, viewModel: SwiperViewModel, reactionDrawerViewModel: ReactionDrawerViewModel, addSocialPadding: Boolean) {
        // The padding is read from dimension resources as whole pixels, so it scales with the
        // screen's density.
        itemUserPhotoItemBinding.photoCardRoot.run {
            val padding =
                if (addSocialPadding) {
                    context.resources.getDimensionPixelSize(R.dimen.space_92)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.space_20)
                }
            // Only the left and right sides are padded; top and bottom are set to 0 on each bind.
            setPadding(padding, 0, padding, 0)
        }
        // The padding is applied before the binding variables, and data binding itself updates the
        // views on the next frame.
        itemUserPhotoItemBinding.setPhotoItem(photoItem)
        itemUserPhotoItemBinding.setViewModel(viewModel)
        itemUserPhotoItemBinding.setReactionDrawerViewModel(reactionDrawerViewModel)
    }
}
