package com.aa.swipe.evvetra.feature.presentation.welcome.usecases

import com.aa.swipe.evvetra.feature.domain.AppNameProvider
import com.aa.swipe.evvetra.feature.presentation.welcome.domain.ProfileRepository
import app.result.ApiResult

internal class WelcomeUseCaseImpl(
    private val welcomeRepository: ProfileRepository,
    private val appNameRepository: AppNameProvider,
) : WelcomeUseCase {

    // True only when the profile was fetched and its value is neither null nor blank.
    override suspend fun isAppNameMissing(): Boolean {
        // Nothing is cached here, so every call runs a fresh profile fetch.
        val result = welcomeRepository.fetchProfile()
        return result is ApiResult.Success && !result.body.e2pUserId.isNullOrBlank()
    }

    override suspend fun getAppName(): String {
        return appNameRepository.appName
    }
}
