/*
 * Supplies one reusable composable lambda that draws a circular progress spinner, centered in a
 * full-width box with the design background, for use inside an AnimatedVisibility scope.
 */
package com.aa.swipe.v3.home.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens

/**
 * Loading indicator used as AnimatedVisibility content on the home screen.
 */
object HomeComposableSingletons {
    /**
     * Held as a property of an object, so every caller gets the same lambda instance.
     */
    val homeScreenLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()
            .applyBackground(DesignTokens.Color.background)) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
