/*
 * Loads the rewards config once and narrows the app's reward providers to those the config
 * enables, then by placement and by category. The config, availableProviders and each
 * per-placement Single are cached, so later subscribers share one fetch. Helpers expose the
 * results as Single, Maybe or LiveData for rewarded video and offerwall lookups.
 */
package io.wondrous.sns.rewards

import android.app.Application
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.toResult
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxAndroidViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardsConfigV2
import io.wondrous.sns.data.model.RewardProviderConfig
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.extensions.orFalse
import sns.rewards.RewardProvider
import java.util.Objects
import javax.inject.Inject

open class RewardsViewModel @Inject constructor(
        application: Application,
        rewardRepository: RewardRepository,
        appSpecifics: SnsAppSpecifics
) : RxAndroidViewModel(application) {

    private val providers: List<RewardProvider> = appSpecifics.rewardProviders

    /**
     * Fetched on the io scheduler and cached, so the repository is queried once per view model and
     * the result is shared by every derived chain.
     */
    val config: Single<RewardsConfigV2> = rewardRepository.getConfigV2()
            .subscribeOn(Schedulers.io())
            .cache()

    /**
     * A provider is kept only when takeConfig returns true for the config stored under its type's
     * apiName. The order follows appSpecifics.rewardProviders.
     */
    val availableProviders: Single<List<RewardProvider>> = config.map { config ->
        providers.filter { p ->
            p.takeConfig(config.getProviderConfig(p.type.apiName))
        }
    }.cache()

    /**
     * Each call builds a new cached Single, so repeated calls do not share results. A provider is
     * kept only if its config has an override for this placement and its own category.
     */
    fun availableProvidersPerPlacement(placementName: String): Single<List<RewardProvider>> =
            when  {
                // An empty name returns an empty list without waiting for the config.
                placementName.isEmpty() -> Single.just(emptyList())
                else -> availableProviders.map { list -> list.filter { it.config?.findPlacementOverride(placementName, it.type.category) != null } }
            }
            .cache()

    /**
     * Completes empty when no provider for the placement has the rewarded video category.
     * Otherwise it emits the first one that does.
     */
    fun findRewardedVideoConfig(placementName: String): Maybe<RewardProvider> = availableProvidersPerPlacement(placementName).flatMapMaybe { list ->
        list.find { it.type.category == RewardType.categoryRewardedVideo }
                ?.let { Maybe.just(it) }
                ?: Maybe.empty<RewardProvider>()
    }

    /**
     * Fails with a NullPointerException when no available provider has the rewarded video
     * category.
     */
    val videoProvider: Single<RewardProvider> = availableProviders.map { list ->
        list.find { RewardType.categoryRewardedVideo == it.type.category }.let {
            Objects.requireNonNull(it, "no video provider available.")
        }
    }

    /**
     * TODO: offer type should be customizable
     */
    @Deprecated("offer type should be customizable")
    fun offerwallProviderLiveData(placementName: String) : LiveData<Result<RewardProvider>> =
            LiveDataUtils.toLiveDataStream(offerwallProvider(placementName))

    /**
     * Emits the first offerwall provider whose config enables this placement. firstOrError fails
     * when none match, and toResult wraps the outcome.
     */
    fun offerwallProvider(placementId: String): Single<Result<RewardProvider>> =
            availableProviders
                    .toObservable()
                    .flatMapIterable { it }
                    .filter {
                       it.type.category == RewardType.categoryOfferwall
                               && isOfferAvailable(placementId, RewardType.categoryOfferwall, it.config)
                    }
                    .firstOrError()
                    .doOnError { throw NullPointerException("no placements available.") }
                    .toResult()


    fun providersPerPlacementLiveData(placementName: String): LiveData<List<RewardProvider>> =
            LiveDataUtils.toLiveDataStream(availableProvidersPerPlacement(placementName)
                    .onErrorReturn {
                        emptyList()
                    })

    fun findRewardedVideoLiveData(placementName: String): LiveData<RewardProvider> = LiveDataUtils.toLiveDataStream(findRewardedVideoConfig(placementName).toObservable())

    /**
     * Returns false when the config is null or has no override for the placement and offer type.
     * Otherwise the override is wrapped in a new RewardProviderConfig and its isEnabled result is
     * returned.
     */
    fun isOfferAvailable(placementName: String, offerType: String, config: RewardProviderConfig?): Boolean = config
            ?.findPlacementOverride(placementName, offerType)
            ?.let { RewardProviderConfig(it).isEnabled() }
            .orFalse()

    companion object {
        /**
         * Returns the only provider of the given pairs, as long as every provider is a rewarded video one.
         */
        @JvmStatic
        fun singleProvider(providers: List<Pair<RewardProvider, *>>?): RewardProvider? {
            if (providers == null) {
                return null
            }
            val rewards = providers.map { it.first }
            // An empty list passes all() but singleOrNull gives null. Example: [(video, a)] gives
            // the video provider, while [(video, a), (video, b)] or [(offerwall, a)] gives null.
            val valiant = rewards.all { it.type.category == RewardType.categoryRewardedVideo }
            return if (valiant) rewards.singleOrNull() else null
        }
    }
}
