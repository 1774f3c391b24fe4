/*
 * Declares companion factory functions that each resolve one group feed dependency from an
 * Optional override and a concrete default through OptionalDefaults.getOrDefault. They cover two
 * use case interfaces and two repository interfaces, each with its own implementation class as
 * default. The default is a parameter, so the caller builds it even when an override is present.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.di

import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepository
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepository
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedExtendedUseCases
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl2
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCases
import app.util.OptionalDefaults
import java.util.Optional

interface GroupFeedProviders {
    // Each provider prefers a bound override and falls back to the default implementation
    companion object {
        /**
         * The two use case providers differ in return type: this one returns
         * GroupFeedExtendedUseCases and the next returns GroupFeedUseCases, so each binding needs
         * its own override Optional.
         */
        fun provideFeedUseCase(
            override: Optional<GroupFeedExtendedUseCases>,
            default: GroupFeedUseCaseImpl,
        ): GroupFeedExtendedUseCases = OptionalDefaults.getOrDefault(override, default)

        fun provideFeedSecondaryUseCase(
            override: Optional<GroupFeedUseCases>,
            default: GroupFeedUseCaseImpl2,
        ): GroupFeedUseCases = OptionalDefaults.getOrDefault(override, default)

        fun provideFeedDomainUseCase(
            override: Optional<LocalGroupFeedRepository>,
            default: LocalGroupFeedRepositoryImpl,
        ): LocalGroupFeedRepository = OptionalDefaults.getOrDefault(override, default)

        fun provideFeedDomainSecondaryUseCase(
            override: Optional<GroupFeedRepository>,
            default: GroupFeedRepositoryImpl,
        ): GroupFeedRepository = OptionalDefaults.getOrDefault(override, default)
    }
}
