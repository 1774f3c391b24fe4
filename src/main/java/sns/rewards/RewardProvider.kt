/*
 * Defines a contract for reward-ad providers: callers load ads for a placement, open the reward
 * flow and later clean up. Results come back through the mutable rewardListener property rather
 * than return values. loadSingle wraps the callback-based load in a Single by installing a
 * one-shot listener before calling load. It therefore depends on load reporting availability to
 * whatever listener is set at that moment.
 */
package sns.rewards

import android.app.Activity
import io.wondrous.sns.data.config.RewardConfigContainer
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.rewards.RewardListener
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.reactivex.Single

interface RewardProvider {

    fun createRewardItem(): RewardItem
    fun areAdsImmediatelyAvailable(): Boolean
    /**
     * The default ignores the placement and falls back to the check that takes no placement.
     */
    fun areAdsImmediatelyAvailable(placementName: String?) = areAdsImmediatelyAvailable()

    /**
     * Loads ads for the placement and emits whether they became available.
     */
    fun loadSingle(placementName: String?): Single<Boolean> =
            Single.create { emitter ->
                val listener = object : RewardListener {
                    override fun onAdsAvailable(provider: RewardProvider) {
                        emitter.onSuccess(true)
                        // Unhooks after the first result, so this one-shot listener receives no
                        // further callbacks.
                        rewardListener = null
                    }

                    override fun onAdsUnavailable(provider: RewardProvider, adUnavailabilityReason: RewardListener.AdUnavailabilityReason) {
                        emitter.onSuccess(false)
                        rewardListener = null
                    }

                    // Shown events do not affect the Single's result.
                    override fun onShown(provider: RewardProvider) {}
                }
                // The listener is installed before load is called, so a result reported during
                // load is not missed.
                rewardListener = listener
                emitter.setCancellable {
                    // The identity check stops disposal from removing a listener that another
                    // caller has installed since.
                    if (rewardListener === listener) {
                        rewardListener = null
                    }
                }
                load(placementName)
            }

    fun load(placementName: String?)

    /**
     * Opens the reward flow; [rewardPendingMessage] is shown while the reward is pending.
     */
    fun open(rewardPendingMessage: String?, placementName: String?)

    /**
     * Opens the reward flow for a gift sent in chat, passing the recipient and gift ids along.
     */
    fun openForChatGift(
            activity: Activity,
            rewardPendingMessage: String?,
            placementName: String?,
            recipientUserId: String,
            giftProductId: String
    )

    fun cleanup()

    val type: RewardType

    val config: RewardProviderConfig?

    var rewardListener: RewardListener?

    fun takeConfig(providerConfig: RewardConfigContainer): Boolean

}
