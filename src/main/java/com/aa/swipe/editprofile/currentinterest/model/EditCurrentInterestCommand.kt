/*
 * Commands the currently-into view model sends to its screen: the interest list that fills the
 * slots, the delete-or-replace dialog for one interest with its threshold flag, and a tap on an
 * empty slot with the tapped view.
 */
package com.aa.swipe.editprofile.currentinterest.model

import android.view.View
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest

sealed class EditCurrentInterestCommand : MviCommand() {
    data class LoadInterestList(val currentInterestList: List<CurrentInterest>?) : EditCurrentInterestCommand()

    /** belowDeleteThreshold: deleting would leave fewer interests than required, so only replace is offered. */
    data class DisplayRequiredInterestDialog(
        val currentInterestList: List<CurrentInterest>?,
        val belowDeleteThreshold: Boolean,
        val interestId: String?,
    ) : EditCurrentInterestCommand()

    class EmptyInterestSlotClicked(val currentInterestList: List<CurrentInterest>?, val view: View?) : EditCurrentInterestCommand()
}
