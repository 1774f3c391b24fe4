/*
 * Defines the closed set of actions the attention screen can dispatch. Taps carry the typed
 * message, and the like tap also carries a username and a flag. The rest are plain signals, such
 * as Cancel or KeyboardClosed, plus Start and Stop, which AttentionActivity sends when its content
 * starts and on each ON_STOP.
 */
package com.aa.swipe.v3.attention.presentation

import app.ui.action.UiAction

sealed class AttentionAction: UiAction() {
    data class MatchTapped(val message: String): AttentionAction()
    /**
     * ignoreSuperLikeUpsell defaults to false, so a like built without it leaves the super-like
     * upsell allowed.
     */
    data class LikeTapped(
        val message: String,
        val username: String,
        val ignoreSuperLikeUpsell: Boolean = false,
    ): AttentionAction()
    data class SuperLikeTapped(val message: String): AttentionAction()
    data class ConfirmedSuperLikeTapped(val message: String): AttentionAction()
    data class ConfirmedLikeTapped(val message: String): AttentionAction()
    data object Cancel: AttentionAction()
    data object ForceClose: AttentionAction()
    data object MessageReachedCharacterLimit: AttentionAction()
    data object KeyboardClosed: AttentionAction()
    data object SendingProgressCompleted: AttentionAction()
    data object PopularUserModalDismissed: AttentionAction()
    data object FocusHandled: AttentionAction()
    data object Start : AttentionAction()
    data object Stop : AttentionAction()
}
