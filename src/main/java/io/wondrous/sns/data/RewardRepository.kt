/*
 * Declares reward callbacks to a provider, loading of the V2 rewards config and clearing of cached
 * data. The deprecated overloads forward to the four-argument providerClientCallback with some
 * arguments fixed, so implementations supply only that method for the forwarding paths.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.model.rewards.RewardType
import io.reactivex.Completable
import io.reactivex.Single

interface RewardRepository {

    /**
     * Deletes all cached data.
     */
    fun clear()

    /**
     * ERROR level makes any call fail to compile. The body maps placementName to placement, the
     * REWARDED_VIDEO category to offer, its apiName to provider and rewardId to uuid.
     */
    @Deprecated(
        message = "Use providerClientCallback(/4) instead.",
        replaceWith = ReplaceWith(
            expression = "providerClientCallback(placementName, RewardType.REWARDED_VIDEO.category, RewardType.REWARDED_VIDEO.apiName, rewardId)"
        ),
        level = DeprecationLevel.ERROR
    )
    fun mopubRewardedVideoClientCallback(rewardId: String, adUnitId: String, placementName: String): Completable =
        providerClientCallback(placementName, RewardType.REWARDED_VIDEO.category, RewardType.REWARDED_VIDEO.apiName, rewardId)

    @Deprecated(
        message = "This uses a legacy hack of an existing API, and should not be used for future placements.",
    )
    /**
     * This one has no default body, so each implementation must supply it even though it is
     * deprecated at the default WARNING level.
     */
    fun mopubRewardedVideoChatGiftClientCallback(rewardId: String, recipientUserId: String, giftProductId: String): Completable

    /**
     * Also at ERROR level, it forwards offer, provider and uuid with the placement fixed to
     * "defaultPlacement".
     */
    @Deprecated(
        message = "Use providerClientCallback(/4) with a placement name instead.",
        replaceWith = ReplaceWith(
            expression = "providerClientCallback(\"defaultPlacement\", offer, provider, uuid)"
        ),
        level = DeprecationLevel.ERROR
    )
    fun providerClientCallback(offer: String, provider: String, uuid: String): Completable =
        providerClientCallback("defaultPlacement", offer, provider, uuid)

    fun providerClientCallback(placement: String, offer: String, provider: String, uuid: String): Completable

    fun getConfigV2(): Single<RewardsConfigV2>
}
