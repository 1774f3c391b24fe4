/*
 * Answers live-indicator questions by combining an A/B test cohort, the terms-of-service opt-in
 * state from the config repository and a stored pop-up setting. Opt-in and pop-up values are
 * cached in memory after the first read or write, so later reads skip the backing stores until
 * reset clears both caches. Opting in also turns the pop-up setting on.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.swipe.LiveIndicatorRepository
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SnsLiveIndicatorRepository constructor(
    private val settings: SettingsManager,
    private val snsConfigRepository: SnsConfigRepository,
    private val scope: CoroutineScopeManager,
) : LiveIndicatorRepository {

    private var cacheOptedIn: Boolean? = null
    private var cachePopupEnabled: Boolean? = null

    override suspend fun isEnabled(): Boolean {
        return ABTest.LiveStreamFollowStreamerButton.findActiveCohort() == TestCohort.LiveStreamFollowStreamerButton
    }

    override suspend fun isLiveOptedIn(): Boolean {
        // Only the first call queries getTOSAllowed; the result is cached whether true or false.
        return cacheOptedIn ?: snsConfigRepository.getTOSAllowed().also {
            cacheOptedIn = it
        }
    }

    override suspend fun isPopUpEnabled(): Boolean {
        // A missing setting or value counts as enabled; toBoolean gives true only for "true"
        // ignoring case, so any other text reads as false.
        return cachePopupEnabled ?: settings
            .getSetting(Companion.popupEnabled)?.value?.toBoolean()
            .let { it ?: true }
            .also {
                cachePopupEnabled = it
            }
    }

    override fun reset() {
        cachePopupEnabled = null
        cacheOptedIn = null
    }

    override suspend fun setOptedIn(optedIn: Boolean) {
        // The cache is set before the pop-up write, so isLiveOptedIn reports the new value even if
        // that write fails; the opt-in itself is not persisted here.
        cacheOptedIn = optedIn

        // Opting in also enables the pop-up, in a supervisor scope so a failure is only captured
        withContext(scope.ioContext) {
            supervisorScope {
                // runCatching absorbs any exception from the settings write, so setOptedIn does
                // not fail because of it; opting out leaves the pop-up setting unchanged.
                runCatching { if (optedIn) setPopUpEnabled(true) }
            }
        }
    }

    override suspend fun setPopUpEnabled(enabled: Boolean) {
        settings.putSetting(Companion.popupEnabled, enabled)
        cachePopupEnabled = enabled
    }

    companion object {
        private const val popupEnabled = "LIVE_INDICATOR_POP_UP_ENABLED"
    }
}
