/*
 * Base for reward providers that keeps the listener and config as plain mutable properties. It
 * holds the application context rather than the one passed in, and gives defaults for item
 * creation, cleanup and config intake.
 */
package sns.rewards

import android.content.Context
import androidx.annotation.CallSuper
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.UnknownRewardItem

abstract class AbstractRewardProvider(context: Context) : RewardProvider {

    override var rewardListener: RewardListener? = null
    override var config: RewardProviderConfig? = null

    val applicationContext: Context = context.applicationContext

    override fun createRewardItem(): RewardItem = UnknownRewardItem(type)

    @CallSuper
    override fun cleanup() {
        rewardListener = null
    }

    /**
     * Returns false for every container, so by default no config is taken.
     */
    override fun takeConfig(providerConfig: RewardConfigContainer): Boolean = false

}
