/*
 * Renders the encouragement banner with a stored modifier and dismiss callback, passing both
 * through unchanged.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class EncouragementBannerVisibility(
    private val modifier: Modifier,
    private val onEncouragementBannerDismiss: () -> Unit,
) {
    /**
     * As an AnimatedVisibilityScope extension, this can only be called inside an
     * animated-visibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.renderEncouragementBanner() {
        DiscoveryEncouragementBanner(
            modifier = modifier,
            onDismiss = onEncouragementBannerDismiss,
        )
    }
}
