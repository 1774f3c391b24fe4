/*
 * Shares the top-level SharedTransitionScope with composables through a composition local, which
 * the same-named function returns; the file-wide opt-in covers the experimental API.
 */
@file:OptIn(ExperimentalSharedTransitionApi::class)

package com.aa.swipe.v3.navigation

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/** This file provide a [LocalTopLevelSharedTransitionScope] to access top level shared element destinations. */

val LocalTopLevelSharedTransitionScope = compositionLocalOf<SharedTransitionScope> {
  // Runs only when a composable reads the local with no provider above it, so the exception
  // surfaces at that read.
  defaultTopLevelSharedTransitionScope()
}

fun defaultTopLevelSharedTransitionScope(): SharedTransitionScope {
  error("TopLevel SharedTransitionScope not provided.")
}

fun LocalTopLevelSharedTransitionScope(): ProvidableCompositionLocal<SharedTransitionScope> {
  return LocalTopLevelSharedTransitionScope
}
