/*
 * Declares the rate card's inputs as MviAction subtypes: a Start action with the card type, source
 * details and offer types, plus carousel page changes, button presses and sensor listener
 * requests.
 */
package com.aa.swipe.ratecard.ui

import android.app.Activity
import com.aa.swipe.mvi.vm.MviAction
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.PurchaseFlow
import app.ratecard.RateCardType2

internal object RateCardAction {
    /**
     * Unless given, route defaults to "home" and originatingRateCardType to null.
     */
    data class Start(
        val type: RateCardType2,
        val sourceEvent: String,
        val sourceOrigin: String,
        val userThumbnail: String,
        val userGender: Int,
        val offerTypes: List<OfferType>,
        val route: String = "home",
        val originatingRateCardType: RateCardType2? = null,
    ) : MviAction()

    data class HeadlineCarouselScrolled(
        val page: Int,
    ) : MviAction()

    data class PackageCarouselScrolled(
        val page: Int,
    ) : MviAction()

    /**
     * The activity is a mutable, nullable property, so it can be reassigned or set to null after
     * the action is created.
     */
    data class ContinuePressed(
        var activity: Activity?,
        val purchaseFlow: PurchaseFlow,
    ) : MviAction()

    data class RedirectButtonPressed(
        val rateCardType: RateCardType2,
        val sourceOrigin: String,
    ) : MviAction()

    data class RateCardSelected(
        val index: Int,
    ) : MviAction()

    data class RewardAdPressed(
        var activity: Activity?,
    ) : MviAction()

    data class UpgradePressed(
        var activity: Activity?,
    ) : MviAction()

    /**
     * Actions without fields are data objects: one instance each, which compares equal to itself.
     */
    data object DismissFromErrorDialog : MviAction()

    data object ClosePressed : MviAction()

    data object CancelPressed : MviAction()

    data object MoreOptionsPressed : MviAction()

    data object RequestSensorData : MviAction()

    data object UnregisterSensorListener : MviAction()
}
