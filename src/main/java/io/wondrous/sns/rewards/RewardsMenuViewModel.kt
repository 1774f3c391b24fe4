/*
 * Builds the reward menu state for a view model on top of the shared config and provider Singles
 * from RewardsViewModel. The "live" placement config and its matched providers decide whether the
 * rewards icon shows, and feed the icon path, offer amount and tooltip LiveData. Other placements
 * are resolved on request into provider and item pairs, ordered by that placement's menu offers.
 * Most chains turn errors into empty or default values rather than passing them on.
 */
package io.wondrous.sns.rewards

import android.app.Application
import androidx.lifecycle.LiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.RewardRepository
import io.wondrous.sns.data.config.RewardPlacementConfigV2
import io.wondrous.sns.data.model.rewards.RewardType
import io.wondrous.sns.data.model.rewards.matches
import io.wondrous.sns.rewards.rewarditem.RewardItem
import io.wondrous.sns.rewards.rewarditem.UnknownRewardItem
import io.wondrous.sns.util.DateUtils
import java.util.Date
import javax.inject.Inject
import sns.rewards.RewardProvider
import time.Clock

/**
 * Menu offer names go through this filter before providers are looked up, so only names with a dot
 * are used whenever at least one is present.
 */
fun List<String>.filterQualifiedNames(): List<String> = this.keepDottedNames()

/**
 * TODO: remove after API is deployed
 */
@Deprecated(message = "TODO: remove after API is deployed")
private fun List<String>.keepDottedNames(): List<String> = ArrayList<String>().apply {
    // Example: ["a.B", "video"] gives ["a.B"], while ["video"] has no dotted entry, so the list
    // comes back as it was.
    forEach {
        if (it.contains('.')) {
            add(it)
        }
    }
}.takeIf { it.isNotEmpty() } ?: this

class RewardsMenuViewModel @Inject constructor(
        application: Application,
        private val rewardRepository: RewardRepository,
        private val appSpecifics: SnsAppSpecifics,
        private val factory: RewardItem.Factory,
        private val clock: Clock
) : RewardsViewModel(application, rewardRepository, appSpecifics) {

    companion object {
        private val TAG = RewardsMenuViewModel::class.java.simpleName
    }

    /**
     * Computed on first use, which happens only when an icon path is built.
     */
    private val deviceDpi: Int by lazy { DpiResolver(context).resolvedBreakpoint }

    private val livePlacementConfig: Single<RewardPlacementConfigV2> = config.map {
        it.getPlacementConfig("live")
    }

    /**
     * Active [RewardProvider]s for the live placement, in the order of its menu offers.
     */
    private val menuLiveProviders: Single<List<RewardProvider>> = Single.zip<RewardPlacementConfigV2, List<RewardProvider>, List<RewardProvider>>(
            livePlacementConfig,
            availableProviders,
            BiFunction { liveConfig, providers ->
                val menuProviders = mutableListOf<RewardProvider>()
                // Offers with no matching provider are skipped, so the list can be shorter than
                // menuOffers but keeps their order.
                liveConfig.menuOffers.forEach { rewardType ->
                    providers.firstOrNull { it.type.matches(rewardType) }?.let(menuProviders::add)
                }
                menuProviders
            })
            .cache()

    /**
     * The icon is hidden when there are no icon paths or no providers, or when the only provider
     * is of the [RewardType.categoryRewardedVideo] category.
     */
    private val showLiveRewardsIcon: Single<Boolean> = Single.zip<RewardPlacementConfigV2, List<RewardProvider>, Boolean>(
            livePlacementConfig,
            menuLiveProviders,
            BiFunction { liveConfig, providers ->
                liveConfig.iconPaths.isNotEmpty() &&
                        providers.isNotEmpty() &&
                        (providers.size > 1 || providers.first().type.category != RewardType.categoryRewardedVideo)
            }).cache()

    /**
     * Emits nothing when the icon is hidden or any step fails. One path is picked at random and
     * its "[dpi]" token is replaced with the resolved breakpoint. Because of cache, the same
     * random pick is reused by later subscribers.
     */
    val iconPath: LiveData<String> = LiveDataUtils.toLiveData(showLiveRewardsIcon
            .filter { it }
            .flatMap { _ ->
                livePlacementConfig.map { it.iconPaths.random().replace("[dpi]", deviceDpi.toString()) }.toMaybe()
            }
            .onErrorComplete()
            .cache()
            .toObservable())

    /**
     * Follows the same visibility rule as iconPath, and also emits nothing when the icon is hidden
     * or on error.
     */
    val iconOfferAmount: LiveData<Int?> = LiveDataUtils.toLiveData(showLiveRewardsIcon
            .filter { it }
            .flatMap { _ ->
                livePlacementConfig.map { it.iconOfferAmount }.toMaybe()
            }
            .onErrorComplete()
            .cache()
            .toObservable())

    /**
     * shouldShow is true when the date from yesterdayDateObservable is at least one whole day away
     * from the clock's current time, in either direction. Single.fromObservable errors if that
     * source emits no item or more than one. Any error gives a hidden tooltip with both timers at
     * 0.
     */
    val tooltipData: LiveData<TooltipData> = LiveDataUtils.toLiveDataStream(Single
            .zip<Boolean, RewardPlacementConfigV2, TooltipData>(
                    Single.fromObservable(appSpecifics.yesterdayDateObservable
                            .map { regDate -> Math.abs(DateUtils.daysBetween(Date(clock.millis()), regDate)) >= 1 }),
                    livePlacementConfig,
                    BiFunction { shouldShow, config ->
                        TooltipData(shouldShow, config.hardDismissTooltipAfterMillis, config.dismissTooltipAfterMillis)
                    })
            .onErrorReturn { TooltipData(false, 0, 0) })

    /**
     * Both subscriptions run on the io scheduler, ignore errors and are kept in disposables. For
     * the live menu, cleanup is called once for each entry in menuLiveProviders.
     */
    fun cleanupProviders() {
        disposables.plusAssign(menuLiveProviders
                .subscribeOn(Schedulers.io())
                .subscribe({ providers -> providers.forEach { it.cleanup() } }, { /* do nothing */ }))
        disposables.plusAssign(availableProvidersPerPlacement("")
                .subscribeOn(Schedulers.io())
                .subscribe({ providers -> providers.forEach { it.cleanup() } }, { /* do nothing */ }))
    }

    /**
     * Each provider is paired with the item the factory creates for it. Pairs whose item is an
     * UnknownRewardItem are dropped, and an error yields an empty list.
     */
    fun offerProviderItems(placementName: String): LiveData<List<Pair<RewardProvider, RewardItem>>> = LiveDataUtils.toLiveDataFromSingle(
            placementProvidersByMenuOrder(placementName)
                    .map { providers ->
                        providers.map { provider -> provider to factory.create(provider) }
                                .filterNot { it.second is UnknownRewardItem }
                    }
                    .onErrorReturn { emptyList() })

    /**
     * Returns a single with a list of [RewardProvider] in the order that they are specified in the menu for
     * the requested placement.
     */
    private fun placementProvidersByMenuOrder(placementName: String): Single<List<RewardProvider>> = Single.zip<List<String>, List<RewardProvider>, List<RewardProvider>>(
            config.map { configs -> configs.getPlacementConfig(placementName).menuOffers },
            availableProvidersPerPlacement(placementName),
            BiFunction { menuOrder, availableProvidersForPlacement ->
                menuOrder.filterQualifiedNames()
                        .flatMap { qn -> availableProvidersForPlacement.ofType(qn) }
                        .distinct()
            })
            .onErrorReturn {
                // Errors fall back to an empty list
                TAG
                emptyList()
            }
}
