/*
 * Sends one opt-in value to two settings updates concurrently and packs both Boolean outcomes,
 * plus the requested value, into an SmsOptInUpdateResult.
 */
package com.aa.swipe.sms.usecase

import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SetSmsOptInUseCase(
    private val userSettingsRepo: MatchUserSettingsRepository,
) {
    suspend fun updateOptIn(optIn: Boolean): SmsOptInUpdateResult =
        coroutineScope {
            val marketingDeferred = async { userSettingsRepo.updateMarketingOptIn(optIn) }
            val transactionalDeferred = async { userSettingsRepo.updateAdsOptIn(optIn) }
            SmsOptInUpdateResult(
                transactionalSucceeded = marketingDeferred.await(),
                marketingSucceeded = transactionalDeferred.await(),
                requestedOptIn = optIn,
            )
        }
}
