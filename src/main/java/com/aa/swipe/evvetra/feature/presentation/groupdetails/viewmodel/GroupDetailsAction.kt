package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel

import app.gate.AccountStatus

/**
 * Sealed, so CloseGroupDetails is the only action that can be dispatched.
 */
internal sealed class GroupDetailsAction : AccountStatus {
    data object CloseGroupDetails : GroupDetailsAction()
}
