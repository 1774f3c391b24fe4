/*
 * Suspending contract that loads user settings and returns a Result2.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import result.Result2

interface UserSettingsUseCase {
    suspend fun loadUserSettings(): Result2
}
