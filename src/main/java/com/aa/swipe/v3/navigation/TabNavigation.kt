package com.aa.swipe.v3.navigation

import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/** This file provide a [LocalTabNavController] to access tab destinations. */

val LocalTabNavController = compositionLocalOf<NavController> {
  // The default runs only when no tab controller has been supplied, and it throws rather than
  // returning one.
  defaultTabNavController()
}

/**
 * Always throws IllegalStateException, so reading the local without a provided controller fails
 * fast.
 */
fun defaultTabNavController(): NavController {
  error("Tab NavController not provided.")
}

fun LocalTabNavController(): ProvidableCompositionLocal<NavController> {
  return LocalTabNavController
}

/** Navigates to a [NavigationTag] tab destination. */
fun NavController.navigateToRoute(
  route: NavigationTag,
) {
  navigate(route) {
    applyTabNavOptions(this@navigateToRoute)
  }
}

private fun NavOptionsBuilder.applyTabNavOptions(navController: NavController) {
  // popUpTo the destination taken from the controller's graph
  popUpTo(navController.graph.startDestinationId) {
    applyPopUpSaveState()
  }

  launchSingleTop = true

  restoreState = true
}

private fun PopUpToBuilder.applyPopUpSaveState() {
  saveState = true
}
