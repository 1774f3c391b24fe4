package com.aa.swipe.swiper.view.compose

import app.fullscreen.BioItem
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

/**
 * Binder extension for BioWithAttributesView. Sets all input parameters
 * via Compose mutable states.
 */
fun BioWithAttributesView.bindBioWithAttributes(
    viewModel: ReactionDrawerViewModel?,
    swiperViewModel: SwiperViewModel?,
    userItem: BioItem?,
    isDark: Boolean,
) {
    // Content draws nothing while any of these three is null, so passing null for one hides the
    // card.
    this.swiperViewModel.value = swiperViewModel
    this.isDark.value = isDark
    this.viewModel.value = viewModel
    this.bioItem.value = userItem
}
