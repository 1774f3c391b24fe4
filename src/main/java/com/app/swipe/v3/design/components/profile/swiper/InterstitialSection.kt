/*
 * Shows caller content either inside a padded swipeable container or directly, depending on
 * useSwipeable. In the swipeable path, the caller's modifier goes on the outer Box after the
 * padding, and content receives the modifier that SwipeableSection supplies.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InterstitialSection(
    modifier: Modifier = Modifier,
    useSwipeable: Boolean,
    contentPadding: PaddingValues,
    id: String,
    onSwipedLeft: () -> Unit,
    onSwipedRight: () -> Unit,
    enabled: Boolean = false,
    onClose: (() -> Unit)? = { },
    isVisible: Boolean = true,
    content: @Composable Modifier.() -> Unit,
) {
    if (useSwipeable) {
        // Each inset is extended: top gets 4dp more and bottom 16.5dp more, so a 10dp bottom inset
        // becomes 26.5dp.
        Box(
            modifier = Modifier.padding(
                top = contentPadding.calculateTopPadding() + 4.dp,
                bottom = contentPadding.calculateBottomPadding() + 16.5.dp
            ).then(modifier)
        ) {
            // Foreground drag follows enabled, which defaults to false, so dragging stays off
            // unless the caller enables it; the lambda's second argument is ignored.
            SwipeableSection(
                id = id,
                foreground = true,
                background = true,
                dragEnabledForeground = enabled,
                onClose = onClose,
                onSwipedLeft = onSwipedLeft,
                onSwipedRight = onSwipedRight,
                isVisible = isVisible
            ) { swipeModifier, _ ->
                content(swipeModifier)
            }
        }
    } else {
        // No padding is added here, and the caller's modifier reaches content unchanged.
        content(modifier)
    }
}
