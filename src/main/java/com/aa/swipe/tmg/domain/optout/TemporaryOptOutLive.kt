/*
 * Temporarily opts the user out of Live by sending setTOSRevoked for the id; on success it logs
 * out of the Live provider, cancels the reminder timer and marks the indicator as not opted in,
 * but unlike the permanent path it does not reload app config.
 */
package com.aa.swipe.tmg.domain.optout

import com.aa.swipe.swipe.LiveIndicatorRepository
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.repos.SnsConfigRepository
import dagger.Lazy
import logging.Logger

class TemporaryOptOutLive(
    private val snsConfigRepository: SnsConfigRepository,
    private val liveStreamReminder: LiveStreamReminder,
    private val snsLiveProvider: Lazy<SnsLiveProvider>,
    private val liveIndicatorRepository: LiveIndicatorRepository
) : LiveOptOut {

    override suspend fun optOutLive(id: String): Boolean {
        Logger.tag("LiveOptOut").log("Temporarily opting out Live.")
        val result = snsConfigRepository.setTOSRevoked(id)

        // Failure returns false with no local changes.
        if (!result.isSuccess) {
            return false
        }
        snsLiveProvider.get().logout()
        liveStreamReminder.cancelLiveStreamReminderTimer()
        liveIndicatorRepository.setOptedIn(false)
        return true
    }
}
