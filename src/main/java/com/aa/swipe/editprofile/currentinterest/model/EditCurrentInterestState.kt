/*
 * Loading until the view model's first load; Loaded then carries the interest list, which is
 * replaced on each reload.
 */
package com.aa.swipe.editprofile.currentinterest.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest

sealed class EditCurrentInterestState : MviState() {
    data object Loading : EditCurrentInterestState()

    data class Loaded(val currentInterests: List<CurrentInterest>) : EditCurrentInterestState()
}
