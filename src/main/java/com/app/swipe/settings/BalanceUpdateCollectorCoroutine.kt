package com.app.swipe.settings

import lu.g_2
import com.aa.swipe.model.MemberInfo

/**
 * Suspends until the flow ends; one collector handles every emitted value.
 */
suspend fun collectBalanceUpdates(flow: g_2<MemberInfo>, activity: SettingsActivity) {
    flow.collect(BalanceUpdateCollector(activity))
}
