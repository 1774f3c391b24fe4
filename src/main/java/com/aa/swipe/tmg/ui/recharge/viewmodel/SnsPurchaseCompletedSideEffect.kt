/*
 * The single completed-purchase event sent from the recharge view model.
 */
package com.aa.swipe.tmg.ui.recharge.viewmodel

object SnsPurchaseCompletedSideEffect : SnsRechargeSideEffect
