/*
 * Defines every action the account screen can send up, as an MviAction subtype. Taps that carry no
 * data are singleton data objects, and actions that carry values are data classes. Because the
 * class is sealed, a `when` over AccountAction can be exhaustive without an else branch.
 */
package com.aa.swipe.account.model

import app.ratecard.PurchaseFlow
import com.aa.swipe.mvi.vm.MviAction

/**
 * Represents the set of possible Actions that can be triggered from the presentation layer.
 */
sealed class AccountAction : MviAction() {
    data object SettingsAction : AccountAction()
    data object StickersAction : AccountAction()
    data object UserAction : AccountAction()
    data object EditUserAction : AccountAction()
    /**
     * Carries the carousel position as a plain Int, and nothing here checks its range.
     */
    data class CarouselRotatedAction(val position: Int) : AccountAction()
    data object NotesAction : AccountAction()
    data object BottomSheetBoostRateCardAction : AccountAction()
    data object BottomSheetStartBoostAction : AccountAction()
    data object ManualBoostPopupCtaTapped : AccountAction()
    data object BoostAction : AccountAction()
    data object BoostRateCardCancelled : AccountAction()
    /**
     * Elite, Premium and TierThree actions share one payload: the purchase flow and whether a
     * discounted offer applies. As data classes, two with equal fields compare equal.
     */
    data class EliteAction(val purchaseFlow: PurchaseFlow, val isDiscounted: Boolean) : AccountAction()
    data class PremiumAction(val purchaseFlow: PurchaseFlow, val isDiscounted: Boolean) : AccountAction()
    data class TierThreeAction(val purchaseFlow: PurchaseFlow, val isDiscounted: Boolean) : AccountAction()
    data object SuperLikeAction : AccountAction()
    /**
     * Has the same simple name as AccountCommand.ShowDramerenHubCommand, so code importing both
     * must qualify it.
     */
    data object ShowDramerenHubCommand : AccountAction()
}
