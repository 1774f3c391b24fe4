/*
 * Turns the user's VIP tier, VIP status and live VIP config into Rx streams that a progress UI
 * binds to. One gate, showProgress, is true only when the VIP UI is enabled, this view type's flag
 * allows it and the status load succeeded. The derived streams hang off that gate through
 * switchMap, so hidden progress yields empty tiers and zero completion. A successful status splits
 * on whether it has an end date, feeding either a days-remaining count or a countdown target time.
 * Clicks arrive through emitProgressClick and surface only once a real tier is known.
 */
package io.wondrous.sns.vipprogress

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.and
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_1
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_2
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_3
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_NONE
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.inventory.combinedThresholdProgress
import io.wondrous.sns.inventory.UserVipTierUseCase
import io.wondrous.sns.util.DateUtils
import time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class VipProgressViewModel @Inject constructor(
    configRepository: ConfigRepository,
    inventoryRepository: InventoryRepository,
    userVipTierUseCase: UserVipTierUseCase,
    open val clock: Clock,
    viewType: ViewType
) : ViewModel() {

    /**
     * Fed only by emitProgressClick; as a PublishSubject it drops clicks made before anyone
     * subscribes.
     */
    private val progressClickedSubject = PublishSubject.create<Unit>()

    /**
     * replay(1).refCount() shares one upstream subscription among all subscribers and hands late
     * subscribers the latest tier.
     */
    val userVipTier = userVipTierUseCase.userVipTier
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()!!

    /**
     * Wrapped into results so later steps branch on isSuccess and data instead of handling errors.
     */
    val vipStatus = inventoryRepository.vipStatus()
        .toResult()
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()

    val vipConfig = configRepository.liveConfig
        .map(LiveConfig::vipConfig)
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()

    /**
     * The config flag is combined by `and` with whether the status load succeeded.
     */
    val showProgress = vipConfig.map {
        if (it.uiDisabled) {
            false
        } else {
            // RECHARGE reads the recharge-menu flag; every other view type reads the settings
            // flag.
            val showInMenu = if (viewType == ViewType.RECHARGE) {
                it.showProgressInRechargeMenu
            } else {
                it.showProgressInSettings
            }
            showInMenu
        }
    }.and { vipStatus.map { it.isSuccess } }
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()!!

    /**
     * Emits nothing while progress is hidden, so progressClicked has no tier to pair clicks with.
     */
    val progressTier = showProgress.switchMap { showProgress ->
        if (showProgress) userVipTier else Observable.empty()
    }.replay(1).refCount()

    /**
     * Clicks before progressTier first emits are dropped by withLatestFrom, and clicks while the
     * tier is TIER_NONE are filtered out.
     */
    val progressClicked = progressClickedSubject
        .withLatestFrom(progressTier, { _, tier -> tier })
        .filter { it != TIER_NONE }
        .map { }

    val vipTiers = showProgress
        .switchMap { showProgress ->
            when (showProgress) {
                true -> vipStatus.map { vipStatusRes ->
                    when (vipStatusRes.isSuccess) {
                        // Unknown keys become TIER_NONE and stay in the set, e.g. {"vip:1", "x"}
                        // gives {TIER_1, TIER_NONE}.
                        true -> vipStatusRes.data.thresholds.convertThresholds()
                        false -> emptySet<SnsBadgeTier>()
                    }
                }

                false -> Observable.just(emptySet<SnsBadgeTier>())
            }
        }

    val progressCompletion = showProgress.switchMap { showProgress ->
        when (showProgress) {
            true -> vipStatus.map { vipStatusRes ->
                when (vipStatusRes.isSuccess) {
                    true -> vipStatusRes.data.combinedThresholdProgress()
                    false -> 0f
                }
            }
            false -> Observable.just(0f)
        }

    }

    val vipStatusSuccess = showProgress
        .filter { it }
        .switchMap { vipStatus.success() }
        .replay(1)
        .refCount()

    /**
     * An [Observable] that fires with the number of days remaining until the current VIP cycle ends.
     */
    private val vipProgressDaysRemaining = vipStatusSuccess
        .filter { it.endDate != null }
        .map {
            // toDays truncates, so 36 hours left gives 1 and 20 hours gives 0. A past end date
            // gives a negative value. Values below 1 are left to vipCountdownTimestamp.
            TimeUnit.MILLISECONDS.toDays(it.endDate!! - clock.millis()).toInt()
        }
        .filter {
            it >= 1
        }

    private val daysLeftInMonth = vipStatusSuccess
        .filter { it.endDate == null }
        .map { DateUtils.remainingDaysInMonth(clock.calendar()) }
        .filter { it >= 1 }

    val daysRemaining = vipProgressDaysRemaining
        .mergeWith(daysLeftInMonth)

    /**
     * An [Observable] that fires with the target time when the user will lose VIP status.
     *
     * This may fire within the <24hr window of [VipStatus.endDate].
     */
    private val vipCountdownTimestamp = vipStatusSuccess
        .filter { it.endDate != null }
        .map {
            // Under a full day, including a past end date, this switches to the end date of each
            // later successful status.
            TimeUnit.MILLISECONDS.toDays(it.endDate!! - clock.millis()).toInt()
        }
        .filter {
            it < 1
        }
        .switchMap {
            vipStatusSuccess.map { it.endDate }
        }

    /**
     * Without an end date, a countdown fires only when no whole day remains in the month,
     * targeting the start of the next day.
     */
    private val countdownTimeStamp = vipStatusSuccess
        .filter { it.endDate == null }
        .filter { DateUtils.remainingDaysInMonth(clock.calendar()) < 1 }
        .map { DateUtils.startOfNextDayMillis(clock.calendar()) }

    /**
     * Merged [Observable] that will fire with a target time when the user will lose VIP status
     * (either from [vipCountdownTimestamp] or [countdownTimeStamp]).
     */
    val countdown = vipCountdownTimestamp
        .mergeWith(countdownTimeStamp)

    fun emitProgressClick() {
        progressClickedSubject.onNext(Unit)
    }

    /**
     * Only keys matter; the Int values are ignored.
     */
    private fun Map<String, Int>.convertThresholds(): Set<SnsBadgeTier> {
        return mapNotNull { tierFromKey(it.key) }.toSet()
    }

    /**
     * Null or unrecognised keys return TIER_NONE.
     */
    fun tierFromKey(key: String?): SnsBadgeTier {
        return when (key) {
            "vip:1" -> TIER_1
            "vip:2" -> TIER_2
            "vip:3" -> TIER_3
            else -> TIER_NONE
        }
    }
}
