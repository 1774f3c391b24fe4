/*
 * Builds the reactive streams a VIP progress settings page observes, layered on the base
 * VipProgressViewModel's config, tier, status, progress and countdown streams. The VIP branch
 * emits while the config's uiDisabled flag is false and the tier is not TIER_NONE, and it switches
 * into the base progress, days-remaining and countdown streams and picks a badge info string. The
 * non-VIP branch emits while showProgress is true and the tier is TIER_NONE, and it reports
 * progress toward the "vip:1" threshold. computeNextTierAndAmountNeeded folds the status
 * thresholds to find the next tier and how much is still missing. The combined outputs wait until
 * each of their inputs has emitted, and isLoading stays true until the first tier arrives.
 */
package io.wondrous.sns.vipprogress

import com.aa.swipe.R
import time.Clock
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.inventory.nonVipProgress
import io.wondrous.sns.inventory.UserVipTierUseCase
import java.util.Date
import javax.inject.Inject

class VipProgressSettingsPageViewModel @Inject constructor(
    configRepository: ConfigRepository,
    inventoryRepository: InventoryRepository,
    userVipTierUseCase: UserVipTierUseCase,
    override val clock: Clock,
    viewType: ViewType
) : VipProgressViewModel(
    configRepository = configRepository,
    inventoryRepository = inventoryRepository,
    userVipTierUseCase = userVipTierUseCase,
    clock = clock,
    viewType = viewType
) {
    /**
     * When this emits true, every switchMap below that reads it switches to an empty stream, so
     * those VIP outputs stay silent until it emits false again.
     */
    private val vipUiDisabled: Observable<Boolean> = vipConfig.map { it.uiDisabled }

    /**
     * Unlike vipUserTier, this keeps TIER_NONE values and is neither replayed nor shared.
     */
    val userVipTier2: Observable<SnsBadgeTier> = vipUiDisabled
        .switchMap {
            if (it) {
                Observable.empty<SnsBadgeTier>()
            } else {
                userVipTier
            }
        }

    // Emits the user's VIP tier except TIER_NONE, replaying the latest value to new subscribers
    val vipUserTier: Observable<SnsBadgeTier> = vipUiDisabled
        .switchMap {
            if (it) {
                Observable.empty<SnsBadgeTier>()
            } else {
                // replay(1).refCount() lets the many streams that switch on this one share a
                // single upstream subscription, which is released when the last subscriber leaves.
                userVipTier
                    .filter { it != SnsBadgeTier.TIER_NONE }
                    .replay(1)
                    .refCount()
            }
        }

    /**
     * Each new tier resubscribes to vipTiers, and nothing is emitted while the user has no VIP
     * tier.
     */
    private val progressTiers2: Observable<Set<SnsBadgeTier>> = vipUserTier.switchMap { vipTiers }

    private val progressCompletion2: Observable<Float> =
        vipUserTier.switchMap { progressCompletion }

    /**
     * When showProgress is false this is empty, so vipProgressData cannot emit either.
     */
    private val vipBadgeInfoStringResource: Observable<Int> = showProgress.switchMap { show ->
        if (show) {
            Observable.combineLatest(
                vipUserTier,
                vipConfig.map { it.showRegularBadgeText },
                BiFunction { tier, showRegularBadgeText ->
                    when (tier) {
                        // TIER_1 and TIER_2 share one pair of strings and TIER_3 has its own pair;
                        // any other tier gives 0, which is passed into VipProgressData as the
                        // resource id.
                        SnsBadgeTier.TIER_1, SnsBadgeTier.TIER_2 -> {
                            if (showRegularBadgeText) {
                                R.string.sns_vip_green_purple_vip_badge_info_removal_enabled
                            } else {
                                R.string.sns_vip_green_purple_vip_badge_info_removal_disabled
                            }
                        }
                        SnsBadgeTier.TIER_3 -> {
                            if (showRegularBadgeText) {
                                R.string.sns_vip_black_vip_badge_info_removal_enabled
                            } else {
                                R.string.sns_vip_black_vip_badge_info_removal_disabled
                            }
                        }
                        else -> 0
                    }
                }
            )
        } else {
            Observable.empty<Int>()
        }
    }

    data class VipProgressData(
        val progressTiers: Set<SnsBadgeTier>,
        val percentCompletion: Float,
        val vipBadgeInfoStringResource: Int
    )

    /**
     * combineLatest emits only after all three sources have emitted once, then again on any
     * change; the combiner always builds a non-null value.
     */
    val vipProgressData: Observable<VipProgressData?> = Observable.combineLatest(
        progressTiers2,
        progressCompletion2,
        vipBadgeInfoStringResource,
        Function3 { tiers: Set<SnsBadgeTier>, completion: Float, stringResource: Int ->
            VipProgressData(tiers, completion, stringResource)
        }
    )

    val vipProgressDaysRemaining: Observable<Int> =
        vipUserTier.switchMap { daysRemaining }

    val vipProgressCountDownTimestamp: Observable<Long?> = vipUserTier.switchMap { countdown }

    private val showUntilDateInBanner = vipConfig.map { it.showExpirationInBanner }

    /**
     * Statuses without a badge expiration are dropped, which is what keeps the !! below from
     * seeing null.
     */
    private val vipUntilDate: Observable<Long> =
        vipStatusSuccess.filter { it.vipBadgeExpiration != null }
            .map { it.vipBadgeExpiration!!.expirationMillis }

    /**
     * Dates flow only while showExpirationInBanner is true; a later false switches to empty and
     * stops them.
     */
    val progressUntilDate: Observable<Date?> = showUntilDateInBanner.switchMap { enabled ->
        if (enabled) {
            vipUntilDate.map { Date(it) }
        } else {
            Observable.empty()
        }
    }

    /**
     * Walks the threshold values in the map's iteration order. Example: with vip:1=100, vip:2=500,
     * vip:3=1000 and amount 300, 100 is met, 500 is the first value above 300, and the result is
     * the tier tierFromKey gives for "vip:2", paired with 200.
     */
    private fun computeNextTierAndAmountNeeded(
        vipStatus: VipStatus
    ): Pair<SnsBadgeTier, Int> {
        // If several keys hold the same value, the first one in iteration order wins; the value
        // always comes from this same map, so first() finds a match.
        fun <K, V> findFirstKeyByValue(hashMap: Map<K, V>, expectedVal: V): K {
            return hashMap.filterValues { expectedVal == it }.keys.first()
        }

        data class NextTierAndAmountNeededAccumulator(
            val gifterAmount: Int,
            val gifterCurrentTier: Int,
            val gifterNextTierThreshold: Int,
            val amountToNextTier: Int,
            val counter: Int
        )

        // A gifterNextTierThreshold of 0 means no next threshold has been found yet.
        val default = NextTierAndAmountNeededAccumulator(
            gifterAmount = vipStatus.amount,
            gifterCurrentTier = 0, // tierNone i.e. if gifter amount is 0 at the start
            gifterNextTierThreshold = 0, // tier_1 -> tier_2, etc.
            amountToNextTier = 0,
            counter = 0
        )

        return vipStatus.thresholds.values
            .fold(default) { initialAccumulator, threshold ->
                val gifterAmount = initialAccumulator.gifterAmount
                var gifterCurrentTier = initialAccumulator.gifterCurrentTier // make it mutable
                var gifterNextTierThreshold = initialAccumulator.gifterNextTierThreshold // same here
                var amountToNextTier = initialAccumulator.amountToNextTier // same here
                val counter = initialAccumulator.counter

                // If the gifter amount has crossed the threshold then it means the user tier has
                // increased at the next tier.
                if (gifterAmount >= threshold)
                    gifterCurrentTier = gifterCurrentTier.inc()
                // Finding the next tier threshold
                if (gifterNextTierThreshold == 0 && gifterAmount < threshold) {
                    gifterNextTierThreshold = threshold
                    amountToNextTier = gifterNextTierThreshold - gifterAmount
                }

                NextTierAndAmountNeededAccumulator(
                    gifterAmount = gifterAmount,
                    gifterCurrentTier = gifterCurrentTier,
                    gifterNextTierThreshold = gifterNextTierThreshold,
                    amountToNextTier = amountToNextTier,
                    counter = counter.inc()
                )
            }
            .run {
                // When the amount meets every threshold or there are no thresholds, nothing was
                // recorded, so the result is (TIER_NONE, 0); for example, amount 1200 with the
                // thresholds above.
                if (this.gifterNextTierThreshold != 0) {
                    Pair(
                        tierFromKey(findFirstKeyByValue(vipStatus.thresholds, this.gifterNextTierThreshold)),
                        this.amountToNextTier
                    )
                } else {
                    Pair(SnsBadgeTier.TIER_NONE, 0)
                }
            }
    }

    /**
     * Emits only for a tier other than TIER_NONE while showProgress is true; a failed status
     * result maps to (TIER_NONE, 0) instead of an error.
     */
    val nextTierAndAmountNeeded: Observable<Pair<SnsBadgeTier, Int>> =
        vipUserTier.switchMap {
            showProgress.switchMap { isEnabled ->
                if (isEnabled) {
                    vipStatus.map { result ->
                        if (result.isSuccess) {
                            computeNextTierAndAmountNeeded(result.data)
                        } else {
                            Pair(SnsBadgeTier.TIER_NONE, 0)
                        }
                    }
                } else {
                    Observable.empty()
                }
            }
        }

    /**
     * Feeds the non-VIP branch and passes only TIER_NONE values, shared and replayed like
     * vipUserTier; unlike that stream, it reads showProgress and not uiDisabled.
     */
    private val showNonVipProgress: Observable<SnsBadgeTier> = showProgress
        .switchMap { if (it) userVipTier else Observable.empty() }
        .filter { it == SnsBadgeTier.TIER_NONE }
        .replay(1)
        .refCount()

    /**
     * Statuses without a "vip:1" threshold are dropped, so the threshold lookups below always find
     * a value.
     */
    private val vipStatusTier1ThresholdPopulated: Observable<VipStatus> =
        vipStatusSuccess.filter { it.thresholds["vip:1"] != null }

    private val nonVipPercentComplete: Observable<Float> =
        showNonVipProgress.switchMap {
            vipStatusTier1ThresholdPopulated.map {
                it.nonVipProgress()
            }
        }
    private val nonVipProgressEndRange: Observable<Int> = showNonVipProgress.switchMap {
        vipStatusTier1ThresholdPopulated.map { it.thresholds["vip:1"] }
    }
    private val nonVipAmountNeeded: Observable<Int> = showNonVipProgress.switchMap {
        // Example: vip:1 = 100 and amount 30 give 70.
        vipStatusTier1ThresholdPopulated.map { it.thresholds["vip:1"]!! - it.amount }
    }
    data class NonVipProgress(
        val percentComplete: Float,
        val progressEndRange: Int,
        val amountNeeded: Int
    )
    /**
     * Emits once percent, end range and amount needed have each emitted, then again whenever any
     * of them changes.
     */
    val nonVipProgress: Observable<NonVipProgress> = Observable.combineLatest(
        nonVipPercentComplete,
        nonVipProgressEndRange,
        nonVipAmountNeeded,
        Function3 { percentComplete: Float, progressEndRange: Int, amountNeeded: Int ->
            NonVipProgress(percentComplete, progressEndRange, amountNeeded)
        }
    )
    val nonVipProgressDaysRemaining: Observable<Int> = showNonVipProgress.switchMap { daysRemaining }

    /**
     * Replayed and shared so a late subscriber gets the latest countdown at once without a second
     * upstream subscription.
     */
    val nonVipCountDownTimestamp: Observable<Long?> = showNonVipProgress
        .switchMap { countdown }
        .replay(1)
        .refCount()

    /**
     * Emits true first, then false on every tier emission, including TIER_NONE.
     */
    val isLoading: Observable<Boolean?> = userVipTier.map { false }
        .startWith(true)
}
