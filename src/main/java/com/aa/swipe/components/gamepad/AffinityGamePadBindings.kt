/*
 * Copies the given view models, user and contextual flags into the view's snapshot state holders,
 * so an attached view recomposes with the new values.
 */
package com.aa.swipe.components.gamepad

import com.aa.swipe.model.User
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

fun AffinityGamePadView.bindState(
    swiperViewModel: SwiperViewModel?,
    reactionDrawerViewModel: ReactionDrawerViewModel?,
    user: User?,
    contextualMenuEnabled: Boolean?,
    contextualNotesLayoutEnabled: Boolean?,
) {
    this.swiperViewModel.value = swiperViewModel
    this.reactionDrawerViewModel.value = reactionDrawerViewModel
    this.user.value = user
    // Null flags are treated as false when the view composes.
    this.contextualMenuEnabled.value = contextualMenuEnabled
    this.contextualNotesLayoutEnabled.value = contextualNotesLayoutEnabled
}
