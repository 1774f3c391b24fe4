/*
 * Provides two fixed composable lambdas on AnimatedVisibilityScope that draw MessagesAdSlotScrim
 * for the above-ad and below-ad placements.
 */
package app.messages2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.messages.ui.MessagesAdSlotScrim
import app.messages.ui.PageStatus

/**
 * Each lambda is built once, when this object initializes, so every reader gets the same instance
 * instead of a new lambda.
 */
internal object MessagesScreenSingletons {
    val aboveAdLambda:
            @Composable
            (AnimatedVisibilityScope.() -> Unit) = {
        renderAboveAd()
    }

    val belowAdLambda:
            @Composable
            (AnimatedVisibilityScope.() -> Unit) = {
        renderBelowAd()
    }
}

@Composable
private fun AnimatedVisibilityScope.renderAboveAd() {
    MessagesAdSlotScrim(
        placement = PageStatus.AboveAd,
    )
}

@Composable
private fun AnimatedVisibilityScope.renderBelowAd() {
    MessagesAdSlotScrim(
        placement = PageStatus.BelowAd,
    )
}
