/*
 * Suspends while collecting the flow and passes each MemberInfo to a BalanceUpdateCollector for
 * the activity.
 */
package com.app.swipe.settings

import kotlinx.coroutines.flow.Flow
import com.aa.swipe.model.MemberInfo

suspend fun collectBalanceUpdates(flow: Flow<MemberInfo>, activity: SettingsActivity) {
    flow.collect(BalanceUpdateCollector(activity))
}
