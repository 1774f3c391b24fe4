/*
 * Defines the closed set of actions as subtypes of the sealed MviAction, so a when over
 * SpotlightAction can cover every case without an else branch. Actions without data are singleton
 * objects, and actions carrying values are classes.
 */
package com.aa.swipe.spotlight.main.model

import android.content.Context
import attention.response.AttentionResponse
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction

sealed class SpotlightAction : MviAction() {
    object Start : SpotlightAction()
    data class VerifyLocationPermission(val context: Context) : SpotlightAction()
    /**
     * This is a plain class rather than a data class, so two DecisionMade instances are equal only
     * when they are the same object. userId may be null.
     */
    class DecisionMade(
        val userId: String?,
        val decision: String,
        val isFromSingleUserActivity: Boolean = false
    ) : SpotlightAction()

    object EmptyCTAClicked : SpotlightAction()
    object LearnMoreClicked : SpotlightAction()
    object LocationVerified : SpotlightAction()
    object LocationPermissionDenied : SpotlightAction()
    object OpenLocationSettingsClicked : SpotlightAction()
    data class AttentionModalFinished(val response: AttentionResponse) : SpotlightAction()
    data class OpenSuperLikeRateCard(val isFromLastCard: Boolean) : SpotlightAction()
    /**
     * user may be null, and isFromSingleUserActivity defaults to false, as in DecisionMade.
     */
    data class SendSuperLikeClicked(
        val user: User?,
        val isFromSingleUserActivity: Boolean = false
    ) : SpotlightAction()

    object UnpauseProfile : SpotlightAction()
    data class CTACardViewed(val emptyState: Boolean) : SpotlightAction()
    data class CardClicked(val user : User) : SpotlightAction()
}
