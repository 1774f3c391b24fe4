/*
 * Pushes drawer inputs into the view's value holders: whether reactions are enabled, read from the
 * swiper view model's current state, plus the dark-mode flag, drawer view model and user item,
 * passed through unchanged.
 */
@file:JvmName("ReactionDrawerBinder")

package app.reactions.binding

import app.fullscreen.SwiperItem
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.reactions.component.view.ReactionDrawerView
import com.aa.swipe.swiper.model.SwiperState
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

fun ReactionDrawerView.bindDrawerState(
    viewModel: ReactionDrawerViewModel?,
    swiperViewModel: SwiperViewModel?,
    userItem: SwiperItem?,
    isDark: Boolean,
) {
    // Any null along the chain, whether view model, state holder or state value, makes this false
    // rather than null, so the drawer shows reactions only when the state says so.
    val reactionsEnabled = swiperViewModel?.state?.value
        ?.reactionsEnabled == true

    this.reactionsEnabled.value = reactionsEnabled
    this.darkMode.value = isDark
    this.viewModel.value = viewModel
    this.userItem.value = userItem
}
