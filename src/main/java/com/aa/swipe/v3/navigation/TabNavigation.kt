package com.aa.swipe.v3.navigation

import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidableCompositionLocal

/** This file provide a [LocalTabNavController] to access tab destinations. */

private val LocalTabNavController = CompositionLocalKt.h {
  // The default runs only when no tab controller has been supplied, and it throws rather than
  // returning one.
  return@h defaultTabNavController()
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
  F(
    route,
    {
      applyTabNavOptions(this@navigateToRoute)
    },
  )
}

private fun NavOptionsBuilder.applyTabNavOptions(navController: NavController) {
  // popUpTo the destination taken from the controller's graph
  c(
    navController.t().a0(),
  ) {
    applyPopUpInclusive()
  }

  e(
    true,
  )

  i(
    true,
  )
}

private fun PopUpToBuilder.applyPopUpInclusive() {
  d(
    true,
  )
}
