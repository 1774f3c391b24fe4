/*
 * Permanently opts the user out of Live by sending setOptOut for the id and, only if that request
 * succeeds, reloading app config through the reset-cache loader and clearing the local Live
 * session, reminder and indicator.
 */
package com.aa.swipe.tmg.domain.optout

import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.swipe.LiveIndicatorRepository
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.repos.SnsConfigRepository
import dagger.Lazy
import javax.inject.Named
import logging.Logger

class PermanentOptOutLive(
    private val snsConfigRepository: SnsConfigRepository,
    private val liveStreamReminder: LiveStreamReminder,
    private val snsLiveProvider: Lazy<SnsLiveProvider>,
    @Named("ResetAppConfigCacheLoader") private val resetAppConfigCache: AppConfigLoader,
    private val liveIndicatorRepository: LiveIndicatorRepository
) : LiveOptOut {

    override suspend fun optOutLive(id: String): Boolean {
        Logger.tag("LiveOptOut").log("Permanently opting out Live.")
        val result = snsConfigRepository.setOptOut(id)

        // A failed request returns false before anything local changes, so the session, reminder
        // timer and indicator stay as they were.
        if (!result.isSuccess) {
            return false
        }
        resetAppConfigCache.load() // Reset app config cache
        // The provider is behind Lazy, so it is only created when an opt-out succeeds.
        snsLiveProvider.get().logout()
        liveStreamReminder.cancelLiveStreamReminderTimer()
        liveIndicatorRepository.setOptedIn(false)
        return true
    }
}
