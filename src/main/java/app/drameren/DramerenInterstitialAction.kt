/*
 * Defines the interstitial screen's user actions as a sealed UiAction hierarchy.
 */
package app.drameren

import drameren.DramerenEntryPoint
import app.ui.action.UiAction

sealed class DramerenInterstitialAction : UiAction() {
    /**
     * Carries the entry point along with an optional override string that defaults to null.
     */
    data class ScreenShown(
        val entryPoint: DramerenEntryPoint,
        val dramerenInterstitialCrmEntryPointOverride: String? = null,
    ) : DramerenInterstitialAction()

    data object EnableClicked : DramerenInterstitialAction()

    data object DismissClicked : DramerenInterstitialAction()

    data object BackPressed : DramerenInterstitialAction()
}
