package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel

import app.gate.AccountStatus2

/**
 * Sealed, so CloseGroupDetails is the only action that can be dispatched.
 */
internal sealed class GroupDetailsAction : AccountStatus2 {
    data object CloseGroupDetails : GroupDetailsAction()
}
