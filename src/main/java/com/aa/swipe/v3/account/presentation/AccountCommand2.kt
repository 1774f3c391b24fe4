/*
 * Defines a closed set of 27 command values, each a subtype of MviCommand, that a consumer can
 * match exhaustively with a when expression. Twenty are data objects with no fields, so each is a
 * single shared instance. Seven are data classes whose fields travel with the command and compare
 * by value.
 */
package com.aa.swipe.v3.account.presentation

import com.aa.swipe.mvi.vm.MviCommand
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCard

/**
 * Because the class is sealed, adding a subtype makes every exhaustive when over it fail to
 * compile until the new case is handled.
 */
sealed class AccountCommand2 : MviCommand() {
    data object EditUserCommand : AccountCommand2()

    data class UserCommand(val userId: String, val usePhoenixProfileWrapper: Boolean) :
        AccountCommand2()

    data object SettingsCommand : AccountCommand2()

    data object DismissBoostSelectionSheet : AccountCommand2()

    data object GoToInboxTab : AccountCommand2()

    data object SuperLikeCommand : AccountCommand2()

    data object GoToCommunities : AccountCommand2()

    data object GoToDiscoveryTab : AccountCommand2()

    data object GoToSwlyTab : AccountCommand2()

    data object ShowBoostSelectionSheet : AccountCommand2()

    data class BoostCommand(val isBoostDiscountEligible: Boolean) : AccountCommand2()

    data class NotesCommand(val rateCard: RateCard) : AccountCommand2()

    /**
     * PremiumCommand, EliteCommand and TierThreeCommand carry the same payload shape, a list of
     * OfferType, and nothing here rejects an empty list.
     */
    data class PremiumCommand(val offerDetailsType: List<OfferType>) : AccountCommand2()

    data class EliteCommand(val offerDetailsType: List<OfferType>) : AccountCommand2()

    data class TierThreeCommand(val offerDetailsType: List<OfferType>) : AccountCommand2()

    data object GoToHelpAndSupport : AccountCommand2()

    data object GoToSafetyTips : AccountCommand2()

    data object ProfilePausedToast : AccountCommand2()

    data object BottomSheetBoostRateCardCommand : AccountCommand2()

    data object GoToDimensions : AccountCommand2()

    data object ShowManualBoostPopup : AccountCommand2()

    data object ShowCommunitiesOnboarding : AccountCommand2()

    data object ShowDramerenHubCommand : AccountCommand2()

    data object ShowNotesRateCardError : AccountCommand2()

    data class ShowBoostActiveSheet(val isRiveBoostEnabled: Boolean) : AccountCommand2()

    data object GetVerifiedCommand : AccountCommand2()

    data object StickersCommand : AccountCommand2()
}
