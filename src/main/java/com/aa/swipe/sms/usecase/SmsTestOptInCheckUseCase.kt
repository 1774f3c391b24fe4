/*
 * Answers whether the new-user onboarding check passes, reading the stored preference only when
 * transactional SMS is enabled and checkProfileQuality is false.
 */
package com.aa.swipe.sms.usecase

import com.aa.swipe.util.AppPreferences
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.withContext

class SmsTestOptInCheckUseCase(
    private val isInTransactionalSmsTestUseCase: TransactionalSmsUseCase,
    private val prefs: AppPreferences,
    private val scope: CoroutineScopeProvider,
) {
    suspend fun checkNewUserOnboarding(checkProfileQuality: Boolean): Boolean {
        if (!isInTransactionalSmsTestUseCase.isTransactionalSmsEnabled() || checkProfileQuality) {
            return false
        }
        // Reads the preference on the provider's I/O context rather than the caller's.
        return withContext(scope.ioContext) {
            prefs.isNewUserOnBoarding()
        }
    }
}
