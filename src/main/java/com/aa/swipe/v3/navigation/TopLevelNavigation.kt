/*
 * Shares the top-level NavController with composables through a static composition local, which
 * the same-named function returns; reading it with no provider above throws.
 */
package com.aa.swipe.v3.navigation

import androidx.navigation.NavController
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/** This file provide a [LocalTopLevelNavController] to access top level destinations. */

val LocalTopLevelNavController = staticCompositionLocalOf<NavController> {
  defaultTopLevelNavController()
}

fun defaultTopLevelNavController(): NavController {
  // error throws an IllegalStateException carrying this message.
  error("TopLevel NavController not provided.")
}

fun LocalTopLevelNavController(): ProvidableCompositionLocal<NavController> {
  return LocalTopLevelNavController
}
