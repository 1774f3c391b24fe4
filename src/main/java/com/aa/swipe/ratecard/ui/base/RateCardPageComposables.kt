/*
 * Exposes the shared close-button composable through a single object.
 */
package com.aa.swipe.ratecard.ui.base

object RateCardPageComposables {
    val closeButtonLambda = CloseButtonLambda
}
