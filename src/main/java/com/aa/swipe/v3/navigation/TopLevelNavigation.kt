package com.aa.swipe.v3.navigation

import s4.I_2
import t0.G_2
import t0.b1_2

/** This file provide a [LocalTopLevelNavController] to access top level destinations. */

private val LocalTopLevelNavController = G_2.h {
  return@h defaultTopLevelNavController()
}

/**
 * Always throws IllegalStateException when no top-level controller was provided above the caller.
 */
fun defaultTopLevelNavController(): I_2 {
  error("TopLevel NavController not provided.")
}

fun LocalTopLevelNavController(): b1_2<I_2> {
  return LocalTopLevelNavController
}
