/*
 * Supplies the CalviMex repository, discover settings and use case, each from an optional override
 * or a fallback. The repository and use case fallbacks are passed in by the caller, while the
 * settings fallback is the fixed DefaultDiscoverSettings. All three providers sit in the companion
 * object, so they can be called without an instance of the interface.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.di

import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository
import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCase
import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCaseImpl
import optional.getDefault
import discover.settings.DefaultDiscoverSettings
import discover.settings.DiscoverSettings
import java.util.Optional

interface CalviMexModule {

    // Each provider uses the override when one is present, else the given default.
    companion object {
        fun provideRepository(
            override: Optional<CalviMexRepository>,
            default: CalviMexRepositoryImpl,
        ): CalviMexRepository = override.getDefault(default)

        /**
         * Unlike the other two providers, the fallback here is not a parameter, so callers can
         * only replace it through the override.
         */
        fun provideDiscoverSettings(override: Optional<DiscoverSettings>): DiscoverSettings =
            override.getDefault(DefaultDiscoverSettings)

        fun provideCalviMexUseCase(
            override: Optional<CalviMexUseCase>,
            default: CalviMexUseCaseImpl,
        ): CalviMexUseCase = override.getDefault(default)
    }
}
