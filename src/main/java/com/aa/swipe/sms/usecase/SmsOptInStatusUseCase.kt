package com.aa.swipe.sms.usecase

import com.aa.swipe.main.config.repo.usersettings.UserSettingsRepository

class SmsOptInStatusUseCase(
    private val userSettingsRepo: UserSettingsRepository,
) {
    /**
     * Null means the settings could not be read; a missing flag inside the settings counts as not
     * opted in.
     */
    suspend fun fetchSmsOptInStatus(): SmsOptInState? {
        val response = userSettingsRepo.fetchSettings()
        if (!response.isSuccessful()) return null
        val settings = response.data() ?: return null
        return SmsOptInState(
            transactional = settings.optInForTransactionalSms == true,
            marketing = settings.optInForMarketingSms == true,
        )
    }
}
