/*
 * Keeps the member's balance snapshot (a MemberInfo) in memory and republishes it through state
 * flows, plus separate flows for notes, pending likes, super boost purchases and boost session
 * start and end. New data enters through updateMemberInfo, either from refreshMemberInfo's
 * repository fetch or from an outside caller. Most mutations then push the current snapshot to
 * balancesFlow through FlowUpdater. A boost runs from startBoost to a server-reported remaining
 * time, then onBoostConsumed starts a session and a one-second countdown that refreshes member
 * info near the one-minute mark. Whether the boost summary should show is kept in user settings,
 * and subscription checks compare the level string against tier names chosen by AppConfiguration
 * flags.
 */
package com.app.swipe.main

import analytics.AnalyticsEventBuilder
import com.aa.swipe.main.BoostInitiaionSource
import com.aa.swipe.main.MemberPaymentType
import androidx.lifecycle.MutableLiveData
import javax.inject.Provider
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.LinkedAuthenticationTypes
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.SubscriptionLevel
import com.aa.swipe.model.withSource
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FlowUpdater
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import app.ratecard.RateCardType2
import app.coroutine.scope.CoroutineScopeProvider
import attribute.value.SettingKey

@Deprecated(message = "Start using BoostRepo, GalteRexRepo, and SubscriptionSummaryRepo for the needed data in Phoenix phase 2. To update them, call RefreshFeaturesStatusUseCase.")
class MemberBalanceManager(
    private val userRepoProvider: Provider<ProfileRepo>,
    private val scopeManager: CoroutineScopeProvider,
    private val userSettingsManager: UserSettingsManager,
    private val eventTrackingManager: EventTrackingManager,
    private val appConfiguration: AppConfiguration,
    private val refreshFeaturesStatus: FeatureStatusUseCase,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val prefs: AppPreferences,
) {
    private var repoFetched = false
    /**
     * Reading this lazy property for the first time sets repoFetched, and getLastKnownSubLevel
     * reads the saved level only after that has happened.
     */
    private val userRepo: ProfileRepo by lazy { repoFetched = true; userRepoProvider.get() }

    /**
     * Built during construction, when repoFetched is still false, so the first snapshot starts
     * with an empty subscription level.
     */
    private var balances: MemberInfo = createDefaultBalances()

    val notesCount: Int get() = balances.notes

    private val _notes = MutableStateFlow(notesCount)
    val notes = _notes.asStateFlow()

    private val flowScope = CoroutineScope(Dispatchers.Default)
    private val balancesSubjectStateFlow = MutableStateFlow(balances)
    private val balancesSubjectFlow = balancesSubjectStateFlow.asStateFlow()

    private val boostSessionStartedSharedFlow = MutableSharedFlow<Boolean>()
    val boostSessionStartedFlow = boostSessionStartedSharedFlow.asSharedFlow()

    private val _superBoostPurchased = MutableStateFlow(false)
    val superBoostPurchased = _superBoostPurchased.asStateFlow()

    private val _swlySubject = MutableStateFlow(0)
    val swlySubject = _swlySubject.asStateFlow()

    val swlyAlcUnConsumedCount: Int
        get() {
            return balances.swlyAlcUnConsumedCount
        }

    val boostTimeRemaining2: Long get() = balances.boostTimeRemaining

    private var boostTimer: Job? = null
    private var updateMemberInfoJob: Job? = null

    /** The member info refresh in flight, if any; callers join it to read current balances. */
    @get:JvmName("activeMemberInfoJob")
    val activeMemberInfoJob: Job?
        get() = updateMemberInfoJob

    var routeUserToPlayStoreForUpgrade = MutableLiveData<String>()
        private set

    val balancesFlow: StateFlow<MemberInfo> get() = balancesSubjectFlow

    private fun saveLastKnownSubLevel(level: String?) {
        // A null level removes the saved setting instead of storing a null value.
        if (level == null) userSettingsManager.clearSetting(SettingKey.LastKnownUserSubLevel.key) else userSettingsManager.saveSetting(SettingKey.LastKnownUserSubLevel.key, level)
    }

    fun setSuperBoostPurchased(purchased: Boolean) {
        _superBoostPurchased.value = purchased
    }

    /**
     * Returns true only when the stored flag parses to the Boolean true; a missing setting or any
     * non-Boolean parse result gives false.
     */
    fun shouldShowBoostSummary(): Boolean {
        val attr = userSettingsManager.getSetting(
            showBoostSummary
        )
        if (attr != null) {
            // Stored values are strings, parsed according to the attribute's type code
            val value: Any? = when (attr.valueType) {
                0 -> attr.value.toBoolean()
                1 -> attr.value.toLongOrNull()
                2 -> attr.value.toIntOrNull()
                4 -> attr.value.toDoubleOrNull()
                5 -> attr.value.toFloatOrNull()
                else -> attr.value
            }
            // Values stored with type code 0 are the only ones that become a Boolean here; every
            // other code fails the cast and yields false.
            return value as? Boolean ?: false
        }
        return false
    }

    private fun getLastKnownSubLevel(): String? {
        // Returns null until the profile repository has been accessed once, whatever is stored in
        // settings.
        val level = if (repoFetched) {
            val attr = userSettingsManager.getSetting(SettingKey.LastKnownUserSubLevel.key)
            if (attr != null) {
                // Stored values are strings, parsed according to the attribute's type code
                val value: Any? = when (attr.valueType) {
                    0 -> attr.value.toBoolean()
                    1 -> attr.value.toLongOrNull()
                    2 -> attr.value.toIntOrNull()
                    4 -> attr.value.toDoubleOrNull()
                    5 -> attr.value.toFloatOrNull()
                    else -> attr.value
                }
                value as? String
            } else {
                null
            }
        } else {
            null
        }
        return level
    }

    private fun createDefaultBalances() = MemberInfo(
        getLastKnownSubLevel().takeIf { it != null && it.equals("none", ignoreCase = true).not() } ?: "",
        0L, false, 0, 0, null, 0, 0L, DEFAULT_BOOST_DURATION, 0, 0, false, emptyList(), LinkedAuthenticationTypes(), null
    )

    /**
     * Emits totalSeconds at once, then totalSeconds-1 down to 1 with a one-second delay before
     * each, so 1800 seconds gives 1800 values and 1800 ticks. Conflate lets a slow collector skip
     * to the latest value.
     */
    private fun boostCountdownFlow(totalSeconds: Int): Flow<Int> {
        return (totalSeconds - 1 downTo 1).asFlow()
            .onEach { delay(ONE_SECOND) }
            .onStart { emit(totalSeconds) }.conflate()
            .transform { remainingSeconds: Int -> emit(remainingSeconds) }
            .onCompletion {
                // A null cause means the countdown ran to the end rather than being cancelled, so
                // only then is the remaining time forced to zero and published.
                if (it == null) {
                    balances.boostTimeRemaining = 0
                    FlowUpdater.update(balancesSubjectStateFlow, flowScope, balances.withSource(BalanceUpdateSource.TimerUpdate))
                }
            }
    }


    /**
     * Replaces the whole snapshot, so any fields set locally since the last fetch, such as
     * decremented likes, are overwritten by the new object.
     */
    fun updateMemberInfo(memberInfo: MemberInfo) {
        balances = memberInfo
        saveLastKnownSubLevel(memberInfo.subscriptionLevel)
        // A missing or zero duration falls back to 1,800,000 ms, which is 30 minutes.
        if (balances.boostDurationInMs == null || balances.boostDurationInMs == 0L) {
            balances.boostDurationInMs = DEFAULT_BOOST_DURATION
        }

        _notes.value = notesCount
        setPendingLikesCount(balances.pendingLikes)

        FlowUpdater.update(balancesSubjectStateFlow, flowScope, balances.withSource(BalanceUpdateSource.Api))


        // An active boost restarts the countdown from the new remaining time; the session is
        // announced only if the summary flag is not already set.
        if (isBoostActive()) {
            if (shouldShowBoostSummary().not()) {
                startBoostSession()
            }

            startBoostTimer()
        }
    }

    /**
     * Any running countdown is cancelled first, so at most one timer job is held at a time. The
     * seconds count truncates, so 90,500 ms starts at 90.
     */
    fun startBoostTimer() {
        cancelBoostTimer()
        boostTimer = scopeManager.computeScope.launch {
            boostCountdownFlow((balances.boostTimeRemaining / ONE_SECOND).toInt()).collect {
                currentCoroutineContext().ensureActive()
                tickBoostTimer()
            }
        }
    }

    private fun tickBoostTimer() {
        // The copy gets the previous snapshot's loadingStatus assigned onto it inside apply.
        balances = balances.copy(boostTimeRemaining = balances.boostTimeRemaining - ONE_SECOND).apply {
            loadingStatus = this@MemberBalanceManager.balances.loadingStatus
        }
        FlowUpdater.update(balancesSubjectStateFlow, flowScope, balances.withSource(BalanceUpdateSource.TimerUpdate))


        // Matches the tick that reaches or crosses one minute, so 90500 refreshes at 59500.
        if (balances.boostTimeRemaining <= ONE_MINUTE && balances.boostTimeRemaining + ONE_SECOND > ONE_MINUTE) {
            refreshMemberInfo()
        }
    }

    fun getBalances(): MemberInfo = balances

    fun startBoostSession() {
        // Setting the summary flag here is what makes updateMemberInfo skip announcing the session
        // again on later refreshes.
        userSettingsManager.saveSetting(showBoostSummary, true)
        FlowUpdater.update(boostSessionStartedSharedFlow, flowScope, true)

    }

    fun endBoostSession() {
        FlowUpdater.update(boostSessionStartedSharedFlow, flowScope, false)
        cancelBoostTimer()
    }

    fun hideBoostSummary() {
        userSettingsManager.saveSetting(showBoostSummary, false)
    }

    /**
     * Clears every user setting, not only this manager's keys, then rebuilds the snapshot from
     * defaults.
     */
    fun reset() {
        userSettingsManager.clearAll()
        balances = createDefaultBalances()
    }

    /**
     * Replaces the snapshot with a copy and publishes it with the Api source.
     */
    fun setBoostTimeRemaining(time: Long) {
        balances = balances.copy(boostTimeRemaining = time)
        FlowUpdater.update(balancesSubjectStateFlow, flowScope, balances.withSource(BalanceUpdateSource.Api))

    }

    /**
     * The count never drops below zero; each decrement is pushed to swlySubject and the remaining
     * count is returned.
     */
    fun consumePendingLike(): Int {
        if (balances.pendingLikes > 0) {
            balances.pendingLikes -= 1
            _swlySubject.value = balances.pendingLikes
        }
        return balances.pendingLikes
    }

    /**
     * Decrements in place without publishing on any flow; callers get the new count from the
     * return value.
     */
    fun consumeSuperLike(): Int {
        if (balances.superLike > 0) {
            balances.superLike -= 1
        }
        return balances.superLike
    }

    /**
     * Mutates the current snapshot in place and publishes it as a timer update.
     */
    fun updateCooldownRemaining(timeInMilli: Long) {
        balances.cooldownRemaining = timeInMilli
        FlowUpdater.update(balancesSubjectStateFlow, flowScope, balances.withSource(BalanceUpdateSource.TimerUpdate))

    }

    /**
     * Returns the running job when one is active, so concurrent calls share a single refresh. When
     * the ComposeNavigation flag is on, the feature status use case is awaited and no member info
     * is fetched here. A null fetch result leaves balances unchanged, and the job reference is
     * cleared on both paths once the work finishes.
     */
    fun refreshMemberInfo(): Job? {
        if (updateMemberInfoJob?.isActive == true) {
            return updateMemberInfoJob
        }
        updateMemberInfoJob = scopeManager.computeScope.launch(block = {
            if (FeatureFlags.ComposeNavigationEnabled.isEnabled()) {
                refreshFeaturesStatus.invoke().join()
                updateMemberInfoJob = null
                return@launch
            }
            userRepo.fetchMemberInfo()?.let {
                updateMemberInfo(it)
            }
            updateMemberInfoJob = null
        })
        return updateMemberInfoJob
    }

    private fun cancelBoostTimer() {
        boostTimer?.cancel()
        boostTimer = null
    }

    val isApplePayment get() = this.balances.paymentType == MemberPaymentType.APPLE_APP_STORE.value

    val isGooglePayment get() = this.balances.paymentType == MemberPaymentType.GOOGLE_IAB.value

    /**
     * Both a non-blank subscription level and a Google in-app billing payment type are required.
     */
    val isGoogleSubscribed get() = hasSubscriptionLevel() && isGooglePayment

    val isPaidViaStore get() = hasSubscriptionLevel() && (isGooglePayment || isApplePayment)

    fun hasPowerBoostOptions(): Boolean =
        FeatureFlags.PowerBoost.isEnabled() && this.balances.boostOptions.isNotEmpty()

    fun setPendingLikesCount(count: Int) {
        balances.pendingLikes = count
        _swlySubject.value = balances.pendingLikes
    }

    fun hasBoostAvailable(): Boolean {
        return balances.boost > 0
    }

    fun hasNotes(): Boolean {
        return balances.notes > 0
    }

    fun hasSuperLike(): Boolean {
        return balances.superLike > 0
    }

    /**
     * A positive remaining time deducts consumptionCount from the boost balance (3 boosts with a
     * count of 2 leaves 1), publishes, announces the session and restarts the countdown. Zero or
     * less zeroes the time, clears the summary flag and emits false for the session.
     */
    private fun onBoostConsumed(
        boostRemainingTimer: Long,
        consumptionCount: Int
    ) {
        // Note that the official total boost duration is 30 minutes
        if (boostRemainingTimer > 0L) {
            val remainingBoosts = balances.boost - consumptionCount
            balances = balances.copy(boostTimeRemaining = boostRemainingTimer, boost = remainingBoosts)
            FlowUpdater.update(balancesSubjectStateFlow, flowScope, balances.withSource(BalanceUpdateSource.Api))
            startBoostSession()
            startBoostTimer()
        } else {
            setBoostTimeRemaining(0L)
            userSettingsManager.saveSetting(showBoostSummary, false)
            FlowUpdater.update(boostSessionStartedSharedFlow, flowScope, false)
        }
    }

    /**
     * Suspends until the refresh completes, unlike refreshMemberInfo, which returns a job without
     * waiting.
     */
    suspend fun refreshMemberInfoAndFeatures() {
        if (FeatureFlags.ComposeNavigationEnabled.isEnabled()) {
            refreshFeaturesStatus.invoke().join()
        } else {
            val newMemberInfo = userRepo.fetchMemberInfo()
            if (newMemberInfo != null) {
                updateMemberInfo(newMemberInfo)
            }
        }
    }

    fun isBoostActive(): Boolean = balances.boostTimeRemaining > 0

    /**
     * Reads the last published snapshot rather than balances directly, and compares the lowercased
     * feature value, so a name stored with any uppercase letter does not match.
     */
    fun isFeatureEnabled(featureName: MemberFeature): Boolean =
        balancesSubjectFlow.value.enabledFeatureNames.contains(featureName.value.lowercase())

    /** Whether the member is a paying subscriber (the SWLY header's and rate-limit card's check). */
    fun isMemberEligible(): Boolean = isSubscribed()

    /**
     * Only the first enabled tier flag, checked in the order plus, premium, basic, decides the
     * result. With the plus flag on, only a TierTwo level counts, even if the basic flag is also
     * on.
     */
    fun isSubscribed(): Boolean {
        return when {
            appConfiguration.plusTierState.value -> isPlusTier()
            appConfiguration.premiumTierState.value -> isPremiumTier()
            appConfiguration.basicTierState.value -> isBasicTier()
            else -> false
        }
    }

    @Deprecated(message = MEMBER_STATUS_CHECK_WARNING)
    fun isBasicTier() = RateCardType2.TierOne.name == balances.subscriptionLevel

    @Deprecated(message = MEMBER_STATUS_CHECK_WARNING)
    fun isPlusTier() = RateCardType2.TierTwo.name == balances.subscriptionLevel

    @Deprecated(message = MEMBER_STATUS_CHECK_WARNING)
    fun isPremiumTier() = RateCardType2.TierThree.name == balances.subscriptionLevel

    fun isEliteMember() = SubscriptionLevel.Elite.value == balances.subscriptionLevel

    /**
     * Unlike activeMemberInfoJob, which returns whatever job reference is held, this returns a job
     * only while it is still active.
     */
    fun getActiveMemberInfoJob(): Job? {
        if (updateMemberInfoJob?.isActive == true) {
            return updateMemberInfoJob
        }
        return null
    }

    /**
     * Sets the full 30-minute duration locally before the server call, so observers see an active
     * boost at once; onBoostConsumed then applies the server's remaining time. A null
     * consumptionCount counts as one boost, and the method returns null without launching when the
     * boost balance is zero.
     */
    fun startBoost(
        source: BoostInitiaionSource,
        consumptionCount: Int? = null
    ): Job? {
        return if (hasBoostAvailable()) {
            setBoostTimeRemaining(DEFAULT_BOOST_DURATION)
            scopeManager.computeScope.launch {
                // A null consumptionCount is passed through to the repository unchanged.
                val timeRemaining = userRepo.getTopSpotRemainingMillis(consumptionCount)
                val eventParams = hashMapOf<String, String>()
                eventParams["Source"] = source.value
                eventTrackingManager.track(
                    AnalyticsEventBuilder()
                        .setName("BOOST_INITIATED")
                        .setParams(eventParams)
                        .build()
                )
                onBoostConsumed(timeRemaining, consumptionCount ?: 1)
            }
        } else {
            null // no boost available
        }
    }

    private fun hasSubscriptionLevel() = balances.subscriptionLevel.isBlank().not()

    companion object {
        // 1,800,000 ms is 30 minutes; ONE_MINUTE and ONE_SECOND below are also in milliseconds.
        const val DEFAULT_BOOST_DURATION = 1800000L
        const val POWER_BOOST_DURATION_MULTIPLIER = 2.0f
        const val POWER_BOOST_UNIT_COUNT = 2
        private const val MEMBER_STATUS_CHECK_WARNING = "Only use this as a general check if the user has access to a " +
                "specific plan. For example, displaying the subscription " +
                "tier buttons at the top of the settings page or displaying " +
                "the subscription carousel in the account page. " +
                "For checking if a given feature is part of a plan: " +
                "first check if the feature is enabled (i.e. AppConfiguration class), " +
                "then use MemberManager#isFeatureEntitled to check if they have the feature " +
                "in their current plan. The goal is to check if a feature is in a given " +
                "plan vs. a specific plan."
        private const val ONE_MINUTE = 60000L
        private const val ONE_SECOND = 1000L
        private const val DEFAULT_THRESHOLD = 1
        private const val showBoostSummary = "ShowBoostSummary"
        private const val LAST_KNOWN_USER_SUBLEVEL_KEY = "LastKnownUserSubLevel"
    }

    /**
     * Runs on the io scope and returns its job. Only when a boost session id is stored does it set
     * the summary flag and then clear the id, so a second call does nothing.
     */
    fun clearBoostSummary() = scopeManager.ioScope.launch {
        if (prefs.getBoostSessionId().isNotEmpty()) {
            userSettingsManager.saveSetting(showBoostSummary, true)
            prefs.setBoostSessionId("")
        }
    }
}
