/*
 * Binds a user bio row through UserBioBinding by setting the same three variables as the drawer
 * bio holder: bio item, swiper view model and reaction drawer view model, all passed in on each
 * bind.
 */
package com.aa.swipe.swiper.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.databinding.UserBioBinding
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import app.fullscreen.BioItem

class UserBioViewHolder(private val itemUserBioBinding: UserBioBinding) : RecyclerView.ViewHolder(itemUserBioBinding.root) {

    fun bindBio(bioItem: BioItem, swiperViewModel: SwiperViewModel, reactionDrawerViewModel: ReactionDrawerViewModel) {
        itemUserBioBinding.setBioItem(bioItem)
        itemUserBioBinding.setSwiperViewModel(swiperViewModel)
        itemUserBioBinding.setReactionDrawerViewModel(reactionDrawerViewModel)
    }
}
