/*
 * Closed set of one-shot events the recharge screen receives.
 */
package com.aa.swipe.tmg.ui.recharge.viewmodel

sealed interface SnsRechargeSideEffect
