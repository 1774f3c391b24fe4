/*
 * Declares the sealed set of activity events; the only member shown signals closing.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.viewmodel

import app.gate.AccountStatus

sealed class ActivityEvent: AccountStatus {
    data object ActivityClosed: ActivityEvent()
}
