/*
 * Lets composables join a shared-element morph without holding the transition scopes themselves.
 * The scopes are passed down through composition locals, and the modifier reads them and applies
 * sharedElement with one fixed-length bounds animation.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier

const val MORPH_MILLIS = 500

const val SHARED_KEY_TRADITION = "sentence_builder_tradition"

internal val LocalSentenceBuilderSharedTransitionScope =
    compositionLocalOf<SharedTransitionScope?> { null }

internal val LocalSentenceBuilderAnimatedVisibilityScope =
    compositionLocalOf<AnimatedVisibilityScope?> { null }

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun Modifier.sentenceBuilderSharedElement(key: String): Modifier {
    // If either scope is missing, the modifier comes back unchanged, so the element is drawn
    // without any morph.
    val sharedTransitionScope = LocalSentenceBuilderSharedTransitionScope.current ?: return this
    val animatedVisibilityScope = LocalSentenceBuilderAnimatedVisibilityScope.current ?: return this
    return with(sharedTransitionScope) {
        this@sentenceBuilderSharedElement.sharedElement(
            rememberSharedContentState(key = key),
            animatedVisibilityScope = animatedVisibilityScope,
            boundsTransform = SharedBoundsTransform,
        )
    }
}

/**
 * Every bounds change uses the same tween of MORPH_MILLIS and ignores the start and end bounds.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
private val SharedBoundsTransform = BoundsTransform { _, _ ->
    tween(durationMillis = MORPH_MILLIS)
}
