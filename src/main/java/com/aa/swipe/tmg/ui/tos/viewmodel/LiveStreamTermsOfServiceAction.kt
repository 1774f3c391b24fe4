package com.aa.swipe.tmg.ui.tos.viewmodel

import com.aa.swipe.mvi.vm.MviAction

/**
 * User inputs the terms-of-service and onboarding screen sends its view model: navigation taps,
 * and the new page index when the pager indicator moves.
 */
sealed class LiveStreamTermsOfServiceAction : MviAction() {
    object BackTapped: LiveStreamTermsOfServiceAction()
    object CloseTapped: LiveStreamTermsOfServiceAction()
    object SkipTapped: LiveStreamTermsOfServiceAction()
    object ContinueTapped: LiveStreamTermsOfServiceAction()
    class PageIndicatorChanged(val page: Int) : LiveStreamTermsOfServiceAction()
}
