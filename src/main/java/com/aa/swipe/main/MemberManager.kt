/*
 * Process-wide holder of the member's MemberInfo snapshot, which covers subscription level, boost
 * and super-like counts, pending likes, enabled features and community experiences. updateBalances
 * and refreshBalances replace the snapshot, cache the subscription level per user and broadcast it
 * through FlowUtil.emit to both an Rx subject and a conflated channel exposed as a Flow.
 * Pending-like counts go out separately on swlySubject. A boost runs through requestBoost and
 * onBoostResponse, which then start a one-second timer. Each tick counts down boostTimeRemaining
 * and re-emits the balances, and the timer refreshes from the server once remaining time drops
 * below one minute.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.aa.swipe.main

import androidx.lifecycle.MutableLiveData
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.request.BoostRequest
import com.aa.swipe.data.response.BoostResponse
import com.aa.swipe.experience.active.ActiveExperience
import com.aa.swipe.experience.active.Experience
import com.aa.swipe.model.CommunityXpFeature
import com.aa.swipe.model.LinkedAuthenticationTypes
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.SubscriptionLevel
import com.app.swipe.main.MemberFeature
import com.aa.swipe.util.Constants
import com.aa.swipe.util.FlowUtil
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import io.reactivex.Observable
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import com.aa.swipe.analytics.domain.EventTrackingManager
import requests.BalancesRequest
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

@ExperimentalCoroutinesApi
@FlowPreview
object MemberManager {
    /**
     * Keys are suffixed with "-" and Constants.prefsUserId, so each user's level is cached
     * separately.
     */
    private const val LAST_KNOWN_USER_SUBLEVEL_KEY = "LastKnownUserSubLevel"
    private const val ONE_SECOND = 1000L

    private const val DEFAULT_THRESHOLD = 1
    /**
     * 30 × 60 × 1000 = 1,800,000 ms. updateBalances falls back to this when the server sends a
     * null or zero boost duration.
     */
    const val DEFAULT_BOOST_DURATION = 30 * 60 * ONE_SECOND // default to 30 minutes

    /**
     * Replaced by startBoostTimer and disposed by cancelTimer; at most one interval should run at
     * a time.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Initialised when the object is first touched, and that reads SwipeApplication's cache, so
     * the application instance must already exist.
     */
    private var balances = createDefaultBalances()

    /**
     * A PublishSubject replays nothing, so late subscribers wait for the next emit; getBalances
     * gives the current snapshot.
     */
    private val balancesSubject = PublishSubject.create<MemberInfo>()

    val balancesObservable: Observable<MemberInfo>
        get() {
            return balancesSubject
        }

    /**
     * Seeded with the initial snapshot and keeps only the latest value, so a new collector of
     * balancesSubjectFlow starts with the most recent balances.
     */
    private val balancesSubjectChannel = ConflatedBroadcastChannel(balances)
    private val flowScope = CoroutineScope(Dispatchers.IO)

    fun getBalances(): MemberInfo {
        return balances
    }

    /**
     * Each collection opens its own subscription to the channel rather than sharing one.
     */
    val balancesSubjectFlow = flow { emitAll(balancesSubjectChannel.openSubscription()) }

    private val boostSessionGuid = PublishSubject.create<String>()

    val boostSessionGuidObservable: Observable<String>
        get() {
            return boostSessionGuid
        }

    private var requestDisposable = io.reactivex.disposables.CompositeDisposable()

    private val swlySubject = PublishSubject.create<Int>()

    val swlyObservable: Observable<Int>
        get() {
            return swlySubject
        }

    var shouldCheckForOnResumeInterstitial = true

    var routeUserToPlayStoreForUpgrade = MutableLiveData<String>()
        private set

    fun hasBlkFeedback(): Boolean {
        return hasExperience(ActiveExperience.BLK_FEEDBACK)
    }

    fun hasCovid(): Boolean {
        return hasExperience(ActiveExperience.COVID)
    }

    fun hasAvocadosFromMexico(): Boolean {
        return hasExperience(ActiveExperience.AVOCADOS_FROM_MEXICO)
    }

    fun hasHarlemAmazon(): Boolean {
        return hasExperience(ActiveExperience.HARLEM_AMAZON)
    }

    fun hasVaccineAwareness(): Boolean {
        return hasExperience(ActiveExperience.VACCINE_AWARENESS)
    }

    fun hasBlkBusMo(): Boolean {
        return hasExperience(ActiveExperience.BLK_BUS_MO)
    }

    fun hasValentines(): Boolean {
        return hasExperience(ActiveExperience.VALENTINES) ||
            hasExperience(ActiveExperience.VALENTINES_2021)
    }

    /**
     * Matches communityExperienceName against experience.key, ignoring case.
     */
    fun hasExperience(experience: Experience): Boolean {
        return findCommunityXpFeature(experience) != null
    }

    /** SWLY is unlocked when the server lists InterestReceived among the member's enabled features. */
    fun isSwlyUnlocked(): Boolean {
        // Only the feature value is lowercased, so the names in enabledFeatureNames must already
        // be lowercase to match.
        return balances.enabledFeatureNames.contains(MemberFeature.InterestReceived.value.lowercase())
    }

    /** True when the member has at least one active community experience. */
    fun isCommunityXpEnabled(): Boolean {
        // Returns false for both a null list and an empty one.
        return !balances.communityXpFeatures.isNullOrEmpty()
    }

    val pendingLikes: Int
        get() {
            return balances.pendingLikes
        }

    val blkBusMoCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.BLK_BUS_MO)?.communityExperienceId
        }

    val valentinesCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.VALENTINES)?.communityExperienceId
        }

    val valentines2021CommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.VALENTINES_2021)?.communityExperienceId
        }

    val boostTimeRemaining: Long
        get() {
            return balances.boostTimeRemaining
        }

    /**
     * Mutates the shared snapshot in place and notifies only swlyObservable, not the balances
     * streams.
     */
    fun updatePendingLikes(pendingLikes: Int) {
        balances.pendingLikes = pendingLikes
        swlySubject.onNext(balances.pendingLikes)
    }

    val vaccineAwarenessCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.VACCINE_AWARENESS)?.communityExperienceId
        }

    val blkFeedbackCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.BLK_FEEDBACK)?.communityExperienceId
        }

    val harlemAmazonCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.HARLEM_AMAZON)?.communityExperienceId
        }

    val avocadosFromMexicoCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.AVOCADOS_FROM_MEXICO)?.communityExperienceId
        }

    val covidCommunityExperienceId: String?
        get() {
            return findCommunityXpFeature(ActiveExperience.COVID)?.communityExperienceId
        }

    val isElite : Boolean
        get() {
            return balances.subscriptionLevel == SubscriptionLevel.Elite.value
        }

    val isPremium : Boolean
        get() {
            return balances.subscriptionLevel == SubscriptionLevel.Premium.value
        }

    val isPaid : Boolean
        get() {
            return isPremium || isElite
        }

    fun hasSuperLike(): Boolean {
        return balances.superLike > 0
    }

    val isGoogleIabSubscriber: Boolean
        get() {
            // Requires a Premium or Elite level and paymentType 9, the GOOGLE_IAB code.
            return isPaid && balances.paymentType == MemberPaymentType.GOOGLE_IAB.value
        }

    fun hasBoost(): Boolean {
        return balances.boost > 0
    }

    val isBoostActive: Boolean
        get() {
            return balances.boostTimeRemaining > 0
        }

    fun createDefaultBalances(): MemberInfo {
        // The first argument falls back to SubscriptionLevel.None when nothing is cached for the
        // current user; the remaining fields start at zero, false or empty.
        return MemberInfo(
            loadLastKnownSubLevel() ?: SubscriptionLevel.None.value,
            0L,
            false,
            0,
            0,
            null,
            0,
            0L,
            DEFAULT_BOOST_DURATION,
            0,
            0,
            false,
            emptyList(),
            LinkedAuthenticationTypes(),
            null
        )
    }

    // Save the last know subscription level
    fun saveLastKnownSubLevel(level: String) {
        val applicationCache = SwipeApplication.getInstance().applicationCache
        applicationCache.put(LAST_KNOWN_USER_SUBLEVEL_KEY + "-" + Constants.prefsUserId, level)
    }

    // Retrieve the last know subscription level
    fun loadLastKnownSubLevel(): String? {
        val applicationCache = SwipeApplication.getInstance().applicationCache
        return applicationCache.get(LAST_KNOWN_USER_SUBLEVEL_KEY + "-" + Constants.prefsUserId)
    }

    fun updateBalances(newBalances: MemberInfo) {
        // The order matters: the snapshot is defaulted before it is emitted, so subscribers never
        // see a missing duration. The timer restarts last, from the server's remaining time.
        balances = newBalances

        saveLastKnownSubLevel(newBalances.subscriptionLevel)

        // For example, a response with boostDurationInMs of 0 ends up with 1,800,000.
        if (balances.boostDurationInMs == null || balances.boostDurationInMs == 0L) {
            balances.boostDurationInMs = DEFAULT_BOOST_DURATION
        }

        updatePendingLikes(balances.pendingLikes)
        FlowUtil.emit(flowScope, balancesSubject, balancesSubjectChannel, balances)
        startBoostTimer()
    }

    fun refreshBalances() {
        // Failed responses are dropped by the filter, leaving the balances untouched; successful
        // ones are applied on the main thread.
        requestDisposable.add(ApiClient.getInstance()
                .request(BalancesRequest(), true)
                .filter { it.isSuccessful }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    updateBalances(response.data!!)
                }
        )
    }

    fun requestBoost(source: BoostInitiaionSource) {
        // With a boost count of 0, nothing is requested and boostSessionGuidObservable emits
        // nothing.
        if (MemberManager.hasBoost()) {
            requestDisposable.add(ApiClient.getInstance()
                    .request(BoostRequest(), true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response ->
                        val params = hashMapOf<String, String>()
                        // The BOOST_INITIATED event is tracked for every response, successful or
                        // not, before the response is handled.
                        params["Source"] = source.value
                        EventTrackingManager.getInstance().trackEvent(
                                AnalyticsEventBuilder()
                                        .setEvent(AnalyticsEvent.BOOST_INITIATED)
                                        .setParams(params)
                                        .build())
                        onBoostResponse(response)
                    })
        }
    }

    fun onBoostResponse(response: ApiResponse<BoostResponse>) {
        if (response.isSuccessful) {
            // The count is adjusted locally without a refresh; for example, boost 2 becomes 1.
            balances.boost = balances.boost - 1
            balances.boostTimeRemaining = response.data!!.boostTimeRemainingMs
            FlowUtil.emit(flowScope, balancesSubject, balancesSubjectChannel, balances)
            boostSessionGuid.onNext(response.data!!.sessionGuid)
            startBoostTimer()
        } else {
            // On failure, observers receive an empty string instead of a GUID, and the balances
            // and timer stay unchanged.
            boostSessionGuid.onNext("")
        }
    }

    fun consumeLike(): Int {
        // The count never goes below zero; at zero it returns 0 without notifying.
        if (balances.pendingLikes > 0) {
            balances.pendingLikes = balances.pendingLikes - 1
            swlySubject.onNext(balances.pendingLikes)
        }
        return balances.pendingLikes
    }

    fun reset() {
        shouldCheckForOnResumeInterstitial = true
        balances = createDefaultBalances()
    }

    fun startBoostTimer() {
        // Disposing any running interval first keeps a restart from adding a second ticker that
        // would double the countdown.
        cancelTimer()
        if (balances.boostTimeRemaining > 0) {
            // The interval fires every 1000 ms, so the first tick comes one second after start.
            timerDisposable = Observable.interval(ONE_SECOND, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { tickBoostTimer() }
        }
    }

    fun cancelTimer() {
        // The reference is kept after disposal; the isDisposed check skips a redundant dispose.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }

    private fun tickBoostTimer() {
        val lastTime = balances.boostTimeRemaining
        // The value is clamped at zero; for example, 500 ms remaining becomes 0 rather than -500.
        balances.boostTimeRemaining = (balances.boostTimeRemaining - ONE_SECOND).coerceAtLeast(0L)
        FlowUtil.emit(flowScope, balancesSubject, balancesSubjectChannel, balances)
        // Reaching zero stops the timer, so the last emitted snapshot shows 0.
        if (balances.boostTimeRemaining <= 0) {
            balances.boostTimeRemaining = 0L
            cancelTimer()
        } else if (lastTime >= 60000L && balances.boostTimeRemaining < 60000L) { // one minute left
            refreshBalances()
        }
    }

    private fun findCommunityXpFeature(experience: Experience): CommunityXpFeature? {
        val communityXpFeatures = balances.communityXpFeatures
        return if (communityXpFeatures != null) {
            // Returns the first match; null entries in the list never match.
            communityXpFeatures.firstOrNull {
                it?.communityExperienceName.equals(
                    experience.key, true)
            }
        } else {
            null
        }
    }

}
