/*
 * Decides whether the personalized advanced-filters tooltip should appear. It checks cheap local
 * conditions first, then, under a shared lock, reads the stored day stamp and fetches the profile
 * creation date. It qualifies only if not stamped today and the account is at least three days
 * old. shouldShowTooltip never writes the stamp, so the caller must call resetTooltipTimestamp
 * after showing it, or the same day can qualify again.
 */
package com.aa.swipe.advancedfilters.domain

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.network.domains.profile.dto.ProfileRequestDto
import com.elvodex.network.id.SessionStore
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker
import app.featureflags.PhoenixFeatureProvider
import app.coroutine.scope.CoroutineScopeProvider
import attribute.value.SettingKey
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.GregorianCalendar

class PersonalizedTooltipGate(
    private val swipeCountManager: SwipeCountManager,
    private val enabledUseCase: AdvancedFiltersAccessUseCase,
    private val userSettingsRepo: MatchUserSettingsRepository,
    private val userIdProvider: SessionStore,
    private val scope: CoroutineScopeProvider,
    private val userSettings: UserSettingsManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val isUserInLearningModeCycleUseCase: LearningModeChecker
) {

    companion object {
        /**
         * Compared by equality, so the tooltip can only qualify when the dislike count is exactly
         * 17, not after.
         */
        private const val SWIPE_COUNT_TO_SHOW = 17
        /**
         * Held in the companion, so one lock serializes the check across every instance;
         * resetTooltipTimestamp does not take it.
         */
        private val mutex = Mutex()
        private var POST_REGISTRATION_DATE = Duration.ofDays(3).toMillis()
    }

    /**
     * Returns midnight in the default time zone as epoch millis; both the stored stamp and the
     * check use it, so equality means the same local day.
     */
    fun getStartOfToday(): Long {
        val calendar = GregorianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    suspend fun shouldShowTooltip(): Boolean {
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) {
            return false
        }

        if (SWIPE_COUNT_TO_SHOW != swipeCountManager.swipeDisLikeCounts.value.toInt()) {
            return false
        }
        // With phase 1 on, the access checks are skipped; otherwise filters must be enabled and
        // the user must have no membership.
        if (!phoenixFeatureProvider.isPhase1Enabled() && (!enabledUseCase.isAdvancedFiltersEnabled() || enabledUseCase.hasAdvancedFiltersMembership())) {
            return false
        }

        return withContext(scope.computeContext) {
            mutex.withLock {
                val todayTimeStamp = getStartOfToday()
                val lastTimeStamp =
                    userSettings.getUserKeyValue(SettingKey.PERSONALIZED_TOOLTIP_TIME_STAMP)?.let { setting ->
                        // The stored string is parsed according to its type code
                        val value: Any? = when (setting.valueType) {
                            0 -> setting.value.toBoolean()
                            1 -> setting.value.toLongOrNull()
                            2 -> setting.value.toIntOrNull()
                            4 -> setting.value.toDoubleOrNull()
                            5 -> setting.value.toFloatOrNull()
                            else -> setting.value
                        }
                        // Only the toLongOrNull branch can yield a Long; a missing setting,
                        // another type code or a failed parse falls back to 0L.
                        value as? Long
                    } ?: 0L
                if (lastTimeStamp == todayTimeStamp) {
                    return@withContext false
                }
                userSettingsRepo.updateProfile(
                    ProfileRequestDto(
                        userId = userIdProvider.getUserId(),
                        includeAnswers = false,
                        includeInterests = false,
                        includePhotos = false
                    )
                )
                    .let {
                        // Checked after the network call, so a cancelled coroutine returns false
                        // instead of using the response.
                        if (isActive.not()) return@withContext false
                        it?.userSummary?.profileCreateDt
                    }?.runCatching {
                        // An absent or non-ISO-8601 creation date becomes null, which returns
                        // false.
                        Instant.parse(this)
                    }?.getOrNull()?.let {
                        val registrationTimeStamp = it.atOffset(ZoneOffset.UTC).toEpochSecond() * 1000f
                        val currentTimeStamp =
                            Instant.now().atOffset(ZoneOffset.UTC).toEpochSecond() * 1000

                        val timeSinceRegistration = currentTimeStamp - registrationTimeStamp
                        // Example: an account created four days ago gives 345,600,000 ms, which
                        // meets the 259,200,000 ms threshold, so this returns true.
                        return@withContext timeSinceRegistration >= POST_REGISTRATION_DATE
                    } ?: return@withContext false
            }
        }
    }

    suspend fun resetTooltipTimestamp() {
        userSettings.putUserKeyValue(SettingKey.PERSONALIZED_TOOLTIP_TIME_STAMP, getStartOfToday())
    }
}
