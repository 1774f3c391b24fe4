/*
 * Exposes the swipe-away state through a composition local that defaults to null, plus a
 * remembered constructor.
 */
@file:JvmName("ContextualSwipeAwayStateKt")

package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalContextualSwipeAwayState = staticCompositionLocalOf<ContextualSwipeAwayState?> { null }

@Composable
internal fun rememberContextualSwipeAwayState(
    profileId: String,
    isFromStandout: Boolean = false,
    isRewinding: Boolean = false,
): ContextualSwipeAwayState =
    remember(profileId, isFromStandout) {
        // isRewinding is not a remember key, so changing only it keeps the old state.
        ContextualSwipeAwayState(isFromStandout = isFromStandout, isRewinding = isRewinding)
    }
