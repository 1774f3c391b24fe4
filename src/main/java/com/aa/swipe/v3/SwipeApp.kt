/*
 * Places the app's root composable inside a shared-element transition layout.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package com.aa.swipe.v3

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable

@Composable
fun SwipeApp() {
    // lambda4 republishes this layout's scope to the navigation host's destinations.
    SharedTransitionLayout(content = MainActivityComposables.lambda4)
}
