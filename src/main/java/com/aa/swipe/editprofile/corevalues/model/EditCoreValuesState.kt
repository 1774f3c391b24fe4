package com.aa.swipe.editprofile.corevalues.model

import com.aa.swipe.mvi.vm.MviState

/** The values themselves arrive as a command; the state only says whether they were loaded. */
sealed class EditCoreValuesState : MviState() {
    data object Loading : EditCoreValuesState()

    data object Loaded : EditCoreValuesState()
}
