/*
 * Chooses the bindings for ProfileRepository and WelcomeUseCase from an optional override and a
 * concrete default, both resolved through orDefault. The defaults are NetworkProfileRepository and
 * WelcomeUseCaseImpl.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.di

import com.aa.swipe.evvetra.feature.presentation.welcome.domain.NetworkProfileRepository
import com.aa.swipe.evvetra.feature.presentation.welcome.domain.ProfileRepository
import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCase
import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCaseImpl
import util.orDefault
import java.util.Optional

interface WelcomeModule {
    companion object {
        /**
         * The return type is the interface, so callers cannot tell which implementation was
         * chosen.
         */
        fun provideProfileRepository(
            override: Optional<ProfileRepository>,
            default: NetworkProfileRepository,
        ): ProfileRepository = override.orDefault(default)

        fun provideProfileUseCase(
            override: Optional<WelcomeUseCase>,
            default: WelcomeUseCaseImpl,
        ): WelcomeUseCase = override.orDefault(default)
    }
}
