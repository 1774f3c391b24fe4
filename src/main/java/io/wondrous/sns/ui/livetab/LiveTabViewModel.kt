/*
 * Exposes Rx streams that decide what the live tab shows: the promotion icon, a text badge, a
 * one-time promotion animation and a date night tab animation. Promotion eligibility is fetched on
 * the io scheduler and shared through replay(1).refCount(), so the icon, badge and animation
 * streams reuse one request while any of them is subscribed. Date night animation state is
 * persisted in a preference. startDateNightAnimation and dismissDateNightAnimation write to that
 * preference, and liveTabAnimationInfo picks up the change through the preference's observable.
 */
package io.wondrous.sns.ui.livetab

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.switchMapIfTrue
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PromotionRepository
import io.wondrous.sns.data.config.LiveBonusConfig
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker
import io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference
import io.wondrous.sns.nextdate.datenight.prefs.DateNightTabAnimationInfo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LiveTabViewModel @Inject internal constructor(
    repo: PromotionRepository,
    dateNightStatusChecker: DateNightStatusChecker,
    private val dateNightLiveAnimationPreference: DateNightLiveTabAnimationPreference,
    config: ConfigRepository,
    badgeState: LiveTabPlayAnimationBadgeState
) : ViewModel() {

    /**
     * show is derived from text, so BadgeState() or a null or empty text gives a hidden badge,
     * while "3" gives show = true.
     */
    data class BadgeState(val text: CharSequence? = null, val show: Boolean = text.isNullOrEmpty().not())
    data class RepeatInfo(
        val count: Int,
        val delayMs: Long
    )
    data class LiveTabAnimationInfo(
        val show: Boolean,
        val hasPlayed: Boolean,
        val repeatInfo: RepeatInfo? = null
    )

    /**
     * A failed lookup maps to false, so errors look like ineligibility. Once every subscriber
     * leaves, the next subscriber triggers a new request.
     */
    private val promotionEligibleReplay: Observable<Boolean> = repo.getPromotionInfo(false)
        .subscribeOn(Schedulers.io())
        .map { it.status == PromotionStatus.ELIGIBLE }
        .onErrorReturn { false }
        .replay(1)
        .refCount()

    private val badgeStateSubject = BehaviorSubject.create<BadgeState>()

    private val liveBonusConfig: Observable<LiveBonusConfig> = config.liveConfig
        .subscribeOn(Schedulers.io())
        .map { it.liveBonusConfig }
        .replay(1)
        .refCount()

    /**
     * Only the first eligibility value counts. Once animationPlayed is set, this emits false even
     * when the user is eligible.
     */
    val showPromotionAnimation: Observable<Boolean> = promotionEligibleReplay
        .take(1)
        .map { eligible -> eligible && !badgeState.animationPlayed.get() }

    /**
     * Setting the flag here makes any later evaluation of showPromotionAnimation emit false. The
     * repeat count comes from config and the delay is fixed at REPEAT_DELAY.
     */
    private val promotionAnimationRepeatInfo: Observable<RepeatInfo> = showPromotionAnimation
        .filter { it }
        .doOnNext { badgeState.animationPlayed.set(true) }
        .switchMap { liveBonusConfig.map { RepeatInfo(it.tabAnimationRepeatCount, REPEAT_DELAY) } }

    /**
     * combineLatest emits nothing until showBadge has pushed a value. startWith(false) lets that
     * badge appear before eligibility loads. While the user is eligible, the badge is replaced by
     * a hidden BadgeState().
     */
    private val badge: Observable<BadgeState> = Observable.combineLatest(
        promotionEligibleReplay.startWith(false).distinctUntilChanged(), badgeStateSubject
    ) { eligible, badgeState -> if (eligible) BadgeState() else badgeState }

    /**
     * Promotion state
     */
    val promotionEligible: Observable<Boolean> = promotionEligibleReplay
    val showPromotionIcon: Observable<Boolean> = promotionEligibleReplay
    val showDefaultIcon: Observable<Boolean> = promotionEligibleReplay.map { !it }
    val badgeState: Observable<BadgeState> get() = badge
    val promotionRepeatInfo: Observable<RepeatInfo> get() = promotionAnimationRepeatInfo

    fun showBadge(text: CharSequence?) {
        badgeStateSubject.onNext(BadgeState(text = text))
    }

    private val dateNightLiveTabConfig =
        config.nextDateConfig
            .subscribeOn(Schedulers.io())
            .map { it.dateNightConfig.liveTabAnimation }
            .replay(1)
            .refCount()

    /**
     * Onboarding counts as enabled only when the bonus config is enabled and has a non-null name.
     */
    private val incentivizedOnboardingEnabled: Observable<Boolean> = config.liveConfig
        .subscribeOn(Schedulers.io())
        .map { it.liveBonusConfig }
        .map { it.isEnabled && it.name != null }

    private val dateNightAnimationEnabled: Observable<Boolean> = dateNightLiveTabConfig
        .map { it.enabled }

    /**
     * While the config flag is enabled, this follows the date night status and reports whether the
     * tab animation is still wanted for the current event.
     */
    private val hasDateNightAnimation: Observable<Boolean> = dateNightAnimationEnabled
        .switchMapIfTrue {
            dateNightStatusChecker.dateNightStatusObservable.switchMap { dateNight ->
                if (dateNight.isActive) {
                    var currentInfo = dateNightLiveAnimationPreference.get()
                    val startDate = dateNight.startDate
                    // a new date night event starts with fresh animation state
                    if (startDate != null && startDate != currentInfo.startDate) {
                        currentInfo = DateNightTabAnimationInfo(startDate)
                        dateNightLiveAnimationPreference.setAnimationInfo(currentInfo)
                    }
                    Observable.just(!currentInfo.isTabClicked)
                } else {
                    // When no event is active, the stored state is deleted, so the next event
                    // starts from nothing.
                    dateNightLiveAnimationPreference.delete()
                    Observable.just(false)
                }
            }
        }

    /**
     * This proceeds only for false values of the eligibility stream, so promotion-eligible users
     * never get the date night animation here. The repeat delay is 0. distinctUntilChanged
     * compares only show: a change to hasPlayed or repeatInfo with the same show value is dropped.
     */
    val liveTabAnimationInfo: Observable<LiveTabAnimationInfo> = incentivizedOnboardingEnabled
        .switchMapIfTrue { promotionEligibleReplay }
        .filter { !it }
        .switchMap {
            Observable.combineLatest(
                hasDateNightAnimation,
                dateNightLiveAnimationPreference.observable
                    .startWith(dateNightLiveAnimationPreference.get()),
                dateNightLiveTabConfig
            ) { hasDateNight, liveTabInfo, config ->
                LiveTabAnimationInfo(
                    show = hasDateNight && !liveTabInfo.isTabClicked,
                    hasPlayed = liveTabInfo.hasPlayed,
                    repeatInfo = RepeatInfo(config.repeatCount, 0)
                )
            }
        }
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged { old, new ->
            old.show == new.show
        }

    /**
     * Writes only when the tab is not yet clicked. The preference observable then recomputes show
     * as false, which hides the animation.
     */
    fun startDateNightAnimation() {
        val animationInfo = dateNightLiveAnimationPreference.get()
        if (!animationInfo.isTabClicked) {
            dateNightLiveAnimationPreference.setAnimationInfo(animationInfo.copy(isTabClicked = true))
        }
    }

    /**
     * Always writes hasPlayed = true. Because only show is compared downstream, this write alone
     * emits no new info.
     */
    fun dismissDateNightAnimation() {
        dateNightLiveAnimationPreference.setAnimationInfo(
            dateNightLiveAnimationPreference.get().copy(hasPlayed = true))
    }

    companion object {
        /**
         * The delay between promotion animation repeats, in milliseconds.
         */
        private const val REPEAT_DELAY = 1500L
    }
}
