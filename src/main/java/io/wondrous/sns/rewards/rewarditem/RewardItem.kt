/*
 * Base for reward entries: subclasses provide drawable and string resource ids, claimed and
 * available start false and true, and Factory builds an entry from a RewardProvider.
 */
package io.wondrous.sns.rewards.rewarditem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import sns.rewards.RewardProvider

abstract class RewardItem {
    abstract @get:DrawableRes val icon: Int
    abstract @get:StringRes val description: Int
    abstract @get:StringRes val earnText: Int
    open val buttonPayoutAmount: Int? = null
    var claimed = false
    var available = true

    interface Factory {
        fun create(provider: RewardProvider): RewardItem
    }
}
