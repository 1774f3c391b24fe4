/*
 * Defines the commands the account flow emits as MviCommand subtypes. Each is either a singleton
 * object or a class holding the data its handler needs, such as a user id, a rate card, a hidden
 * flag or offer types. Nearly all payload fields are private, so code outside the class cannot
 * read them. Only BoostCommand and SuperLikeCommand expose a value, a derived userVisible.
 */
package com.aa.swipe.account.model

import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCard
import com.aa.swipe.mvi.vm.MviCommand

sealed class AccountCommand : MviCommand() {
    /**
     * Plain objects get the default identity toString, while the data objects below print their
     * own name.
     */
    object SettingsCommand : AccountCommand()
    object StickersCommand : AccountCommand()
    class UserCommand(
        private val userId: String,
    ) : AccountCommand()

    class NotesCommand(
        private val rateCard: RateCard,
    ) : AccountCommand()

    class BoostCommand(
        private val userHidden: Boolean,
        private val isBoostDiscountEligible: Boolean,
    ) : AccountCommand() {
        /**
         * Recomputed on every read as the negation of userHidden, so userHidden = true gives
         * userVisible = false.
         */
        val userVisible: Boolean get() = !userHidden
    }

    class BottomSheetStartBoostCommand(
        private val userHidden: Boolean,
    ) : AccountCommand()

    data object ShowManualBoostPopup : AccountCommand()

    /**
     * Being a data class, two instances compare equal when their isRiveBoostEnabled values match,
     * even though that field is private.
     */
    data class ShowBoostActiveSheet(
        private val isRiveBoostEnabled: Boolean,
    ) : AccountCommand()

    data object ShowBoostSelectionSheet : AccountCommand()

    object ShowNotesRateCardError : AccountCommand()

    object EditUserCommand : AccountCommand()

    class BottomSheetBoostRateCardCommand(
        private val userHidden: Boolean,
    ) : AccountCommand()

    data object ProfilePausedToast : AccountCommand()
    object GetVerifiedCommand : AccountCommand()

    /**
     * Elite, TierThree and Premium commands are plain classes, so two instances with equal offer
     * lists are still not equal.
     */
    class EliteCommand(
        private val offerDetailsType: List<OfferType>,
    ) : AccountCommand()

    class TierThreeCommand(
        private val offerDetailsType: List<OfferType>,
    ) : AccountCommand()

    class PremiumCommand(
        private val offerDetailsType: List<OfferType>,
    ) : AccountCommand()

    class SuperLikeCommand(
        private val userHidden: Boolean,
    ) : AccountCommand() {
        val userVisible: Boolean get() = !userHidden
    }

    /**
     * Distinct from AccountAction.ShowDramerenHubCommand despite the shared simple name.
     */
    data object ShowDramerenHubCommand : AccountCommand()
}
