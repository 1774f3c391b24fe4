/*
 * Maps the member's current boost balance to a tier: exactly one boost, more than one, or null
 * when the balance is zero or negative.
 */
package com.app.swipe.boost.domain

import app.boost.BoostType
import com.app.swipe.main.MemberBalanceManager

class BoostLevelResolver(
    private val memberManager: MemberBalanceManager
) {
    fun getBoostLevel(): BoostType? {
        val boost = memberManager.balancesFlow.value.boost
        return when {
            boost == 1 -> BoostType.OneBoost
            boost > 1 -> BoostType.ManyBoost
            else -> null
        }
    }
}
