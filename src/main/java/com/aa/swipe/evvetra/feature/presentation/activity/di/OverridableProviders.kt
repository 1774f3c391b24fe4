/*
 * Builds the activity feed's resources, paged updates source and fetch use case, each by handing
 * an optional override and a fallback to orDefault. The explicit type argument on every call makes
 * the result typed as the interface rather than as the concrete fallback class.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.di

import app.activity.PagedUpdatesSource
import app.activity.PagedUpdatesSourceImpl
import app.activityfeed2.ActivityFeedResources
import app.activityfeed2.DefaultActivityFeedResources
import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCase
import com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCaseImpl
import util.orDefault
import java.util.Optional

interface OverridableProviders {
    companion object {
        /**
         * The fallback here is the shared DefaultActivityFeedResources object, while
         * provideRepository and provideUseCase take their fallback instance from the caller.
         */
        fun provideUpdateFilter(override: Optional<ActivityFeedResources>): ActivityFeedResources =
            override.orDefault<ActivityFeedResources>(
                DefaultActivityFeedResources,
            )

        fun provideRepository(
            override: Optional<PagedUpdatesSource>,
            default: PagedUpdatesSourceImpl,
        ): PagedUpdatesSource = override.orDefault<PagedUpdatesSource>(default)

        fun provideUseCase(
            override: Optional<FetchActivityFeedUpdatesUseCase>,
            default: FetchActivityFeedUpdatesUseCaseImpl,
        ): FetchActivityFeedUpdatesUseCase = override.orDefault<FetchActivityFeedUpdatesUseCase>(default)
    }
}
