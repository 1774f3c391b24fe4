/*
 * Keeps an old abstract provider type that only passes its Context on to AbstractRewardProvider,
 * and its error-level deprecation stops any code that uses it from compiling.
 */
package io.wondrous.sns.rewards

import android.content.Context
import sns.rewards.AbstractRewardProvider

@Deprecated(
        message = "To remove confusion, either subclass sns.rewards.AbstractRewardProvider or implement sns.rewards.RewardProvider.",
        replaceWith = ReplaceWith(expression = "RewardProvider",
                imports = ["sns.rewards.RewardProvider"]),
        level = DeprecationLevel.ERROR
)
abstract class RewardProvider(context: Context) : AbstractRewardProvider(context)
