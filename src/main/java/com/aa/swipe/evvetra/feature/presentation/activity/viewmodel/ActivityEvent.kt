package com.aa.swipe.evvetra.feature.presentation.activity.viewmodel

import app.gate.AccountStatus2

/**
 * ActivityClosed carries no data, so one shared object serves every close.
 */
sealed class ActivityEvent: AccountStatus2 {
    data object ActivityClosed: ActivityEvent()
}
