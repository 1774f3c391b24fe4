/*
 * Defines the one-shot commands the profile view model sends to its screen, covering navigation
 * results, dialogs, the paywall, profile-quality steps and scrolling. Because ProfileEvent is
 * sealed, a handler's when can cover every case, and NavigateBack carries the outcome of the visit
 * back to whoever opened the screen.
 */
package com.aa.swipe.v3.profile.presentation.viewmodel

import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.mvi.vm.MviCommand
import sticker.StickerDetailsSource

sealed class ProfileEvent : MviCommand() {
    /**
     * Every field has a default, so a plain close sends no decision and no user. Callers fill in
     * the decision, the refreshed user and the session flags when a vote or a removal ended the
     * visit.
     */
    data class NavigateBack(
        val decision: SwipeDecision? = null,
        val user: User? = null,
        val isFromSingleUser: Boolean = false,
        val didVoteInSession: Boolean = false,
        val wasLastVisibleProfile: Boolean = false,
        val showCelebrationToast: Boolean = false,
    ) : ProfileEvent()

    data object ScrollToTop : ProfileEvent()

    /**
     * Also implements StickerDetailsSource by forwarding its three constructor fields to that
     * interface's properties.
     */
    data class NavigateToStickerDetails(
        val otherUserProfile: User?,
        val selfUserProfile: User?,
        val sourceOrigin: SourceOrigin?,
    ) : ProfileEvent(),
        StickerDetailsSource {
        // The sticker shown is the other profile's; the viewer's own profile is the one compared.
        override val user: User? get() = otherUserProfile
        override val otherUser: User? get() = selfUserProfile
        override val mode: SourceOrigin? get() = sourceOrigin
    }

    data class ShowReportDialog(val userId: String, val isConnection: Boolean) : ProfileEvent()

    data class ShowBlockDialog(val userId: String, val username: String) : ProfileEvent()

    data class ShowPaywall(
        val rateCardType: RateCardType2,
        val sourceOrigin: SourceOrigin,
        val sourceEvent: SourceEvent,
        val selfUserProfile: User,
    ) : ProfileEvent()

    data class NavigateToOnboardingProfileCompletion(
        val profileQualityStepIds: List<Int>? = null,
    ) : ProfileEvent()

    data class ResolveProfileQualityFlow(
        val profileQualityStepIds: List<Int>? = null,
    ) : ProfileEvent()

    data class NavigateToFullScreenPhoto(val photoUrl: String) : ProfileEvent()

    data class NavigateToCaptureDordaRia(
        val dordaRiaList: List<CurrentInterest>,
    ) : ProfileEvent()

    data object NavigateToAttentionModal : ProfileEvent()
}
