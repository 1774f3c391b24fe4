/*
 * Defines a closed set of account actions as a sealed subclass hierarchy of UiAction. Events that
 * need no data are data objects, and events that need context carry it as data class properties.
 * Because the hierarchy is sealed, a when over AccountAction2 can be checked for exhaustiveness,
 * so adding a case makes every such exhaustive when fail to compile until it handles the new case.
 */
package com.aa.swipe.v3.account.presentation

import app.ratecard.PurchaseFlow
import com.aa.swipe.v3.account.presentation.components.ProfileCompletionTaskModel
import com.aa.swipe.v3.account.presentation.components.VerificationRowState
import app.ui.action.UiAction

sealed class AccountAction2 : UiAction() {
    /**
     * refresh defaults to false, so Started() and Started(false) are equal under data-class
     * equality.
     */
    data class Started(val refresh: Boolean = false) : AccountAction2()
    /**
     * Each data object is a single instance with a readable toString and no fields, so matching on
     * it needs only a type check.
     */
    data object SuperLikeAction : AccountAction2()
    data object StickersAction : AccountAction2()
    data object NotesAction : AccountAction2()
    data object UserAction : AccountAction2()
    data object EditUserAction : AccountAction2()
    data object ManualBoostPopupCtaTapped : AccountAction2()
    data object BottomSheetBoostRateCardAction : AccountAction2()
    data object BottomSheetStartBoostAction : AccountAction2()
    data object BoostRewardEarned : AccountAction2()
    data object BoostAction : AccountAction2()
    data object BoostRateCardCancelled : AccountAction2()
    data object BoostRateCardPurchased : AccountAction2()
    data object BoostExpired : AccountAction2()
    data object DockerAdDisplayed : AccountAction2()
    /**
     * PremiumAction, EliteAction and TierThreeAction carry the same two fields but are distinct
     * types, so a handler must match each one separately.
     */
    data class PremiumAction(val purchaseFlow: PurchaseFlow, val isDiscounted: Boolean) : AccountAction2()
    data class EliteAction(val purchaseFlow: PurchaseFlow, val isDiscounted: Boolean) : AccountAction2()
    data class TierThreeAction(val purchaseFlow: PurchaseFlow, val isDiscounted: Boolean) : AccountAction2()
    data object SettingsAction : AccountAction2()
    data object HelpAndSupportTapped : AccountAction2()
    data object SafetyTipsTapped : AccountAction2()
    data object CommunitiesTapped : AccountAction2()
    data object GetVerifiedTapped : AccountAction2()
    data object ShowDramerenHubCommand : AccountAction2()
    /**
     * position is a plain Int with no range check here, so any bounds are up to the receiver.
     */
    data class CarouselRotatedAction(val position: Int) : AccountAction2()
    data class VerificationRowStateChanged(val verificationRowState: VerificationRowState) : AccountAction2()
    data object SelfieStatusResolved : AccountAction2()
    data object StatusMessageShown : AccountAction2()
    data class VerificationRowDisplayed(val verificationRowState: VerificationRowState) : AccountAction2()
    /**
     * The Displayed and Tapped actions hold identical fields, so only their type tells them apart.
     * Equality compares task and rowPosition.
     */
    data class ProfileCompletionRowDisplayed(val task: ProfileCompletionTaskModel, val rowPosition: Int) : AccountAction2()
    data class ProfileCompletionTaskTapped(val task: ProfileCompletionTaskModel, val rowPosition: Int) : AccountAction2()
}
