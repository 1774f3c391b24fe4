/*
 * Renders the profile-completion banner from inside an AnimatedVisibilityScope and forwards the
 * stored modifier and click callback unchanged.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryProfileCompletionBanner

internal class ProfileCompletionBannerVisibility(
    private val modifier: Modifier,
    private val onProfileCompletionBannerClick: () -> Unit,
) {
    /**
     * The scope receiver is never read. It only limits calls to animated-visibility content
     * blocks.
     */
    @Composable
    fun AnimatedVisibilityScope.renderProfileCompletionBanner() {
        DiscoveryProfileCompletionBanner(
            modifier = modifier,
            onClick = onProfileCompletionBannerClick,
        )
    }
}
