/*
 * Holds the same inputs as ProfileActionsContentA, with the same signature, and forwards every one
 * of them unchanged to ProfileControlsWrapper. Any difference in behaviour between the two classes
 * would have to come from changing this forwarding, since the wrapper receives identical arguments
 * from both. Instances are immutable, and renderActionsContent is the only entry point.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import graphics.blur.BlurSourceState
import app.discovery.sections.ProfilePhotoData

/**
 * Renders the action controls content for the profile photo card.
 */
class ProfileActionsContentB(
    private val profilePhotoData: ProfilePhotoData,
    private val onLikeTapped: () -> Unit,
    private val onSuperLikeTapped: () -> Unit,
    private val onMessageTapped: () -> Unit,
    private val isMessageInputEntitled: Boolean,
    private val isSuperLikeEntitled: Boolean,
    private val messagePlaceholder: String,
    private val blurState: BlurSourceState,
    private val rotationDegrees: () -> Float,
    private val showSuperLikeTooltip: Boolean,
    private val onSuperLikeTooltipShown: () -> Unit,
    private val onSuperLikeTooltipDismissed: () -> Unit,
    private val badges: @Composable ColumnScope.() -> Unit,
) {
    /**
     * Call this only within a composition; it draws nothing of its own beyond the wrapper's
     * output.
     */
    @Composable
    fun renderActionsContent() {
        // The angle stays a lambda so its value is read by the wrapper at the moment of use rather
        // than fixed here. The badges slot is handed over untouched for the wrapper to place in
        // its column scope.
        ProfileControlsWrapper(
            profilePhotoData = profilePhotoData,
            onLikeTapped = onLikeTapped,
            onSuperLikeTapped = onSuperLikeTapped,
            onMessageTapped = onMessageTapped,
            isMessageInputEntitled = isMessageInputEntitled,
            isSuperLikeEntitled = isSuperLikeEntitled,
            messagePlaceholder = messagePlaceholder,
            blurState = blurState,
            rotationDegrees = rotationDegrees,
            showSuperLikeTooltip = showSuperLikeTooltip,
            onSuperLikeTooltipShown = onSuperLikeTooltipShown,
            onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
            badges = badges,
        )
    }
}
