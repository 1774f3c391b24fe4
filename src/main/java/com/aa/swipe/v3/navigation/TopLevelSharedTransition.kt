package com.aa.swipe.v3.navigation

import androidx.compose.animation.SharedTransitionScope
import t0.G_2
import t0.b1_2

/** This file provide a [LocalTopLevelSharedTransitionScope] to access top level shared element destinations. */

private val LocalTopLevelSharedTransitionScope = G_2.h {
  return@h defaultTopLevelSharedTransitionScope()
}

/**
 * Always throws IllegalStateException, so reading this outside a provided SharedTransitionScope
 * fails immediately.
 */
fun defaultTopLevelSharedTransitionScope(): SharedTransitionScope {
  error("TopLevel SharedTransitionScope not provided.")
}

fun LocalTopLevelSharedTransitionScope(): b1_2<SharedTransitionScope> {
  return LocalTopLevelSharedTransitionScope
}
