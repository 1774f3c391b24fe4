/*
 * A composable with an empty body, wrapped once as emptyPlaceholderLambda so callers can pass
 * content that draws nothing.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Empty placeholder composable.
 */
internal object EmptyPlaceholderContent : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Empty implementation
    }
}
