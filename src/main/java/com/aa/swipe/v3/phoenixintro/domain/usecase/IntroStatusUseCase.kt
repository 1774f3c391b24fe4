package com.aa.swipe.v3.phoenixintro.domain.usecase

import app.profile.dating.UserDatingStatus

/**
 * Use case returning the user's dating status.
 */
interface IntroStatusUseCase {
    suspend fun execute(): UserDatingStatus
}
