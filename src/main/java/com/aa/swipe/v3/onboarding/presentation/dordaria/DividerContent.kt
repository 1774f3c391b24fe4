/*
 * Lazy-grid item content that shows an indeterminate progress spinner in the design system's
 * primary color. DordaRiaComposableSingletons wraps this object once as dividerContentLambda, so
 * grid code can pass one shared instance as item content.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

/**
 * Loading indicator centered in a full-width box with 48dp top padding.
 */
internal object DividerContent : @Composable (LazyGridItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // fillMaxWidth gives Alignment.Center the full cell width to center within, and the
        // padding pushes the spinner away from the item above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the spinner runs indefinitely; its color comes from
            // the design tokens, not the theme default.
            CircularProgressIndicator(
                color = DesignTokens.Color2.getPrimary().color
            )
        }
    }
}
