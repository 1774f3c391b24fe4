/*
 * Pushes each MemberInfo from a flow into the activity's binding view model and then runs the
 * activity's follow-up UI steps. Timer-driven updates skip that work. For them, the nav state is
 * refreshed only when the membership-active check and the nav boost flag disagree. ensureActive
 * throws if the collecting coroutine was cancelled, so a cancelled collector never touches the UI.
 */
package com.app.swipe.main

import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class MemberInfoCollector(
    private val activity: MainActivity,
) : FlowCollector<MemberInfo> {
    override suspend fun emit(value: MemberInfo) {
        coroutineContext.ensureActive()
        if (value.updateSource != BalanceUpdateSource.TimerUpdate) {
            activity.bindingOf.memberInfoViewModel?.memberInfo = value
            activity.runUpdateNavSwlyState()
            activity.runRecordHappyHourShown()
            activity.runInitializeTimestamps()
            // The launch interstitial check waits until NavConfigCollector has marked the first
            // nav layout complete.
            if (activity.isFirstNavLayoutCompleteOf) {
                activity.runEvaluateInterstitials(
                    null,
                    evaluationType = InterstitialEvaluationType.OnLaunch,
                )
            }

            activity.runShowWhoLikedYouTooltip()
        } else {
            if (activity.bindingOf.memberInfoViewModel?.isMembershipActive() != activity.navViewModelOf.boostActive.value) {
                activity.runUpdateNavSwlyState()
            }
        }
    }
}
