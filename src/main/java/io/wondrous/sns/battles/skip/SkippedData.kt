/*
 * Two success outcomes of a skip: unlimited skips with their reason, or a remaining count.
 */
package io.wondrous.sns.battles.skip

import io.wondrous.sns.data.model.battles.BattleSkipResponse

sealed class SkippedData {
    class Unlimited(val reason: BattleSkipResponse.UnlimitedSkipsReason) : SkippedData()
    class RemainingSkips(val count: Int) : SkippedData()
}
