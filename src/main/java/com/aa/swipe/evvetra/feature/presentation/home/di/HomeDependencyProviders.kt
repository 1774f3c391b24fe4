/*
 * Supplies the home feature's bindings. Each provider takes an optional override and a fallback,
 * and returns whatever orDefaultOptional picks from the two. Three of the fallbacks arrive as
 * injected concrete classes. The HomeResources fallback is the DefaultHomeResources value itself.
 */
package com.aa.swipe.evvetra.feature.presentation.home.di

import app.home.resources.DefaultHomeResources
import app.home.resources.HomeResources
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.home.usecases.HomeStateProvider
import com.aa.swipe.evvetra.feature.presentation.home.usecases.HomeStateUseCase
import com.aa.swipe.evvetra.feature.presentation.home.usecases.PostViewTracker
import com.aa.swipe.evvetra.feature.presentation.home.usecases.PostViewTrackingUseCase
import optionals.orDefaultOptional
import java.util.Optional

internal interface HomeDependencyProviders {

    companion object {
        fun provideHomeProfileRepository(
            override: Optional<HomeProfileRepository>,
            default: HomeProfileRepositoryImpl,
        ): HomeProfileRepository = orDefaultOptional(override, default)

        /**
         * Binds HomeResources and takes no default parameter, because its fallback needs no
         * injection.
         */
        fun provideHomeStateProvider(
            override: Optional<HomeResources>,
        ): HomeResources = orDefaultOptional(override, DefaultHomeResources)

        /**
         * Binds HomeStateProvider, with HomeStateUseCase as the fallback implementation.
         */
        fun provideHomeBannerUseCase(
            override: Optional<HomeStateProvider>,
            default: HomeStateUseCase,
        ): HomeStateProvider = orDefaultOptional(override, default)

        /**
         * Binds PostViewTrackingUseCase, with PostViewTracker as the fallback implementation.
         */
        fun provideHomeProfileUseCase(
            override: Optional<PostViewTrackingUseCase>,
            default: PostViewTracker,
        ): PostViewTrackingUseCase = orDefaultOptional(override, default)
    }
}
