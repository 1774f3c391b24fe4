package com.aa.swipe.v3.navigation

import s4.A0_2
import s4.I_2
import s4.o0_2
import t0.G_2
import t0.b1_2

/** This file provide a [LocalTabNavController] to access tab destinations. */

private val LocalTabNavController = G_2.h {
  // The default runs only when no tab controller has been supplied, and it throws rather than
  // returning one.
  return@h defaultTabNavController()
}

/**
 * Always throws IllegalStateException, so reading the local without a provided controller fails
 * fast.
 */
fun defaultTabNavController(): I_2 {
  error("Tab NavController not provided.")
}

fun LocalTabNavController(): b1_2<I_2> {
  return LocalTabNavController
}

/** Navigates to a [NavigationTag] tab destination. */
fun I_2.navigateToRoute(
  route: NavigationTag,
) {
  F(
    route,
    {
      applyTabNavOptions(this@navigateToRoute)
    },
  )
}

private fun o0_2.applyTabNavOptions(navController: I_2) {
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

private fun A0_2.applyPopUpInclusive() {
  d(
    true,
  )
}
