/*
 * Draws the profile action bar at the foot of the photo. A full-width box stacks a translucent
 * overlay behind the MessageUpfront row, and that row is padded 16 dp at the sides and by
 * actionBarBottomPadding at the bottom. Every other constructor value goes straight through to
 * MessageUpfront. This class therefore adds only the layout, overlay and padding; the entitlement
 * flags, tooltip state and tap callbacks are handled by that row. Callers build an instance and
 * call renderActionBar from inside a composition.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elvodex.v3.design.components.actionrow.MessageUpfront
import com.elvodex.v3.design.components.actionrow.SwipeToRevealMarkers
import modifiers.applyBackground
import app.design.tokens.DesignTokens

/**
 * Action bar shown over a translucent footer overlay at the bottom of the profile photo.
 */
class ProfileActionBarContent(
    private val actionBarBottomPadding: Dp,
    private val isMessageInputEntitled: Boolean,
    private val isSuperLikeEntitled: Boolean,
    private val onLikeTapped: () -> Unit,
    private val onSuperLikeTapped: () -> Unit,
    private val onMessageTapped: () -> Unit,
    private val messagePlaceholder: String,
    private val showSuperLikeTooltip: Boolean,
    private val onSuperLikeTooltipShown: () -> Unit,
    private val onSuperLikeTooltipDismissed: () -> Unit,
) {
    /**
     * All values come from immutable constructor fields, so showing changed state, such as a new
     * tooltip flag, needs a new instance.
     */
    @Composable
    fun renderActionBar() {

        // The overlay uses matchParentSize, so it does not take part in measuring this box. The
        // box's height therefore comes from the padded action bar, and the overlay covers exactly
        // that area, bottom padding included.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Translucent footer overlay behind the action bar
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .alpha(0.7f)
                    .applyBackground(DesignTokens.Color.footerOverlay),
            )

            // Action bar content on top
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = actionBarBottomPadding),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The start marker is fixed to SwipeToRevealMarkers.StartMarker. All other
                // arguments are forwarded unchanged from the constructor, and fillMaxWidth makes
                // the row span the width left inside the side padding.
                MessageUpfront(
                    start = SwipeToRevealMarkers.StartMarker,
                    isMessageInputEntitled = isMessageInputEntitled,
                    isSuperLikeEntitled = isSuperLikeEntitled,
                    onLike = onLikeTapped,
                    onSuperLike = onSuperLikeTapped,
                    onMessage = onMessageTapped,
                    modifier = Modifier.fillMaxWidth(),
                    messagePlaceholder = messagePlaceholder,
                    showSuperLikeTooltip = showSuperLikeTooltip,
                    onSuperLikeTooltipShown = onSuperLikeTooltipShown,
                    onSuperLikeTooltipDismissed = onSuperLikeTooltipDismissed,
                )
            }
        }
    }
}
