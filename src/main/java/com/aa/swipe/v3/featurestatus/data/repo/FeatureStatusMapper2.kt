/*
 * Turns a server feature-status snapshot into the member balance model. It copies the balance
 * manager's current value and overwrites the subscription, payment type, boost, super-like and
 * feature-name fields, keeping the existing cooldown. It then tags the result as loaded from the
 * server through the Api source.
 */
package com.aa.swipe.v3.featurestatus.data.repo

import app.features.FeaturesStatus
import com.aa.swipe.model.BalanceUpdateSource
import app.boost.model.BoostOption
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.main.MemberPaymentType
import com.app.swipe.main.MemberBalanceManager
import kotlin.math.max

fun FeaturesStatus.toMemberInfo(memberManager: MemberBalanceManager): MemberInfo {

    // Example: an end date 5000 ms after now gives 5000, and an end date in the past gives 0.
    val now = System.currentTimeMillis()
    // activationEndDate is nullable; a missing date counts as 0, so the remaining time clamps to 0
    val boostRemaining = max(0L, (boost.activationEndDate?.time ?: 0L) - now)

    // Any field not listed in the copy keeps whatever the manager's current balance value holds.
    return memberManager.balancesFlow.value.copy(
        subscriptionLevel = subscriptionSummary.subscriptionLevel,
        cooldownRemaining = memberManager.balancesFlow.value.cooldownRemaining,
        paymentType = if (subscriptionSummary.isIABSubscription) MemberPaymentType.GOOGLE_IAB.value else MemberPaymentType.NONE.value,
        boost = boost.unitCount,
        boostTimeRemaining = boostRemaining,
        superLike = galteRex.count,
        boostOptions = boost.options.map { it.toBoostOption() },
        enabledFeatureNames = subscriptionSummary.featuresEntitled.map {
            // Names are lowercased and gathered into a set, so entries that differ only by case,
            // such as Boost and BOOST, collapse into one.
            it.name.lowercase()
        }.toSet()
    ).apply {
        loadingStatus = LoadingState.FROM_SERVER
        updateSource = BalanceUpdateSource.Api
    }
}

private fun BoostOption.toBoostOption(): BoostOption {
    return BoostOption(
        count = this.count, multiplier = this.multiplier
    )
}
