/*
 * Reads the user's SMS opt-in flags from the user settings repository, returning null when the
 * fetch fails or carries no data.
 */
package com.aa.swipe.sms.usecase

import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository

class SmsOptInStatusUseCase(
    private val userSettingsRepo: MatchUserSettingsRepository,
) {
    suspend fun fetchSmsOptInStatus(): SmsOptInState? {
        val response = userSettingsRepo.fetchSettings()
        if (!response.isSuccessful) return null
        val settings = response.data ?: return null
        // A null flag counts as not opted in.
        return SmsOptInState(
            transactionalEnabled = settings.optInForTransactionalSms == true,
            marketingEnabled = settings.optInForMarketingSms == true,
        )
    }
}
