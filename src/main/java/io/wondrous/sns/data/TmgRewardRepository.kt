/*
 * Serves rewards configuration through a five-minute cache in front of one shared network fetch,
 * and forwards reward callbacks to the rewards API. Each read of config checks the cache first. On
 * a miss it subscribes to remoteConfig, which fetches the JSON config on the io scheduler, wraps
 * it from the root path "$" and stores it in the cache. Read failures become an empty config.
 * clear() empties the cache, so the next read fetches again.
 */
package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.rewards.TmgRewardApi
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.config.internal.EmptyConfigContainer
import io.wondrous.sns.data.config.internal.TmgRewardsConfigV2
import io.wondrous.sns.data.exception.rewards.RewardOfferwallException
import io.wondrous.sns.data.tmg.config.JsonConfigContainer
import cache.CacheRef
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgRewardRepository @Inject constructor(
        private val rewardsApi: TmgRewardApi,
        cacheFactory: CacheRef.Factory
) : RewardRepository {
    private val cache: CacheRef<ConfigContainer> = cacheFactory
            .create<ConfigContainer>(TimeUnit.MINUTES.toMillis(5)) // cache is valid for 5 minutes
    private val remoteConfig: Single<ConfigContainer>
    private val config: Single<ConfigContainer>

    override fun clear() {
        cache.clear()
    }
    
    /**
     * The cache is set up by its property initializer before this block runs, so doOnSuccess can
     * write to it.
     */
    init {
        val remoteConfigObservable = rewardsApi.configV2()
                .map<ConfigContainer> { JsonConfigContainer(it.jsonElement, "$") }
                .doOnSuccess { cache.put(it) }
                .toObservable()
                .subscribeOn(Schedulers.io())
        // share the result of the network call between concurrent subscribers
        remoteConfig = remoteConfigObservable
                .replay(1)
                .refCount()
                .firstOrError()
        // defer makes the cache lookup happen at each subscription instead of once at
        // construction.
        config = Single.defer { cache.asMaybe().switchIfEmpty(remoteConfig) }
    }

    /**
     * Any fetch or mapping error yields a config over EmptyConfigContainer; only successes reach
     * cache.put, so failures are not cached.
     */
    override fun getConfigV2(): Single<RewardsConfigV2> =
            config.map<RewardsConfigV2> { TmgRewardsConfigV2(it) }
                    .onErrorReturn { TmgRewardsConfigV2(EmptyConfigContainer()) }

    /**
     * Only HTTP 500 is turned into RewardOfferwallException; other HTTP codes and all other errors
     * are re-emitted unchanged.
     */
    private fun providerRewardError(t: Throwable): Completable =
            when(t) {
                is HttpException
                    -> if (t.code() == 500) {
                            Completable.error(RewardOfferwallException())
                        } else {
                            Completable.error(t)
                        }
                else-> Completable.error(t)
            }

    override fun providerClientCallback(placement: String, offer: String, provider: String, uuid: String): Completable =
            rewardsApi.providerClientCallback(placement, offer, provider, uuid).onErrorResumeNext({ providerRewardError(it) })

    /**
     * Errors from this call pass through as they are, without the mapping in providerRewardError.
     */
    override fun mopubRewardedVideoChatGiftClientCallback(rewardId: String, recipientUserId: String, giftProductId: String): Completable {
        return rewardsApi.mopubClientChatRewardCallbackInternal(rewardId, TmgRewardApi.ChatCallbackBodyParams(recipientUserId, giftProductId))
    }
}
