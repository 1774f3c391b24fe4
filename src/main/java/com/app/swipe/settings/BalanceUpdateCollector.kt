/*
 * Handles each MemberInfo from a balance flow by dispatching OnBalanceUpdated, updating the member
 * summary item and refreshing the rate card through SettingsActivity helpers, in that order.
 */
package com.app.swipe.settings

import com.aa.swipe.model.MemberInfo
import com.aa.swipe.settings2.model.SettingsAction
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class BalanceUpdateCollector(private val activity: SettingsActivity) :
        FlowCollector<MemberInfo> {

    override suspend fun emit(value: MemberInfo) {
        // Stop if the collecting coroutine has been cancelled
        coroutineContext.ensureActive()
        SettingsActivity.provideSettingsViewModel(activity).dispatch(SettingsAction.OnBalanceUpdated)
        // A missing summary item skips only this update; the rate card refresh below still runs.
        SettingsActivity.getSettingsBinding(activity).getMemberSummaryItem()?.setMemberInfo(value)
        SettingsActivity.refreshRateCardIfEligible(activity)
    }
}
