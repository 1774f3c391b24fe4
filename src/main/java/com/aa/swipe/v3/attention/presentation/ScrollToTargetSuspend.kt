/*
 * Jumps the scroll state, without animation, to the target pixel offset.
 */
package com.aa.swipe.v3.attention.presentation

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToTarget(
    scrollState: ScrollState,
    target: Int,
) {
    scrollState.scrollTo(target)
}
