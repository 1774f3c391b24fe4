/*
 * Supplies the post-feed feature's repositories, use cases and resource objects through six
 * companion provider functions. Each provider takes an Optional override and passes it, together
 * with a fallback, to OptionalDefaults.resolve. Four of them receive the fallback as an injected
 * implementation parameter. The two resource providers instead fall back to fixed
 * DefaultPostFeedResources or DefaultPostActionResources values. The interface declares no members
 * of its own, so all the wiring sits in the companion.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di

import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepository
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepository
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedActions
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCase
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl2
import feed.resources.DefaultPostActionResources
import feed.resources.DefaultPostFeedResources
import feed.resources.PostFeedResources
import feed.resources.PostUserInteractionResources
import util.OptionalDefaults
import java.util.Optional

interface PostFeedModule {

    // Each provider returns the bound override when present, otherwise the default implementation.
    companion object {

        fun provideFeedWithLocationRepository(
            override: Optional<PostFeedWithLocationRepository>,
            default: PostFeedWithLocationRepositoryImpl
        ): PostFeedWithLocationRepository =
            OptionalDefaults.resolve(override, default)

        fun provideFeedUseCase(
            override: Optional<PostFeedUseCase>,
            default: PostFeedUseCaseImpl
        ):PostFeedUseCase  =
            OptionalDefaults.resolve(override, default)


        fun provideFeedRepository(
            override: Optional<PostFeedRepository>,
            default: PostFeedRepositoryImpl
        ):PostFeedRepository  =
            OptionalDefaults.resolve(override, default)

        /**
         * There is no default parameter here, because the fallback is the DefaultPostFeedResources
         * value referenced directly. Only the optional override has to be supplied.
         */
        fun providePostFeedResources(
            override: Optional<PostFeedResources>,
        ): PostFeedResources =
            OptionalDefaults.resolve(override, DefaultPostFeedResources)

        /**
         * The fallback is PostFeedUseCaseImpl2, a different class from the PostFeedUseCaseImpl
         * that provideFeedUseCase falls back to. PostFeedActions and PostFeedUseCase therefore
         * default to separate implementations.
         */
        fun providePostFeedActions(
            override: Optional<PostFeedActions>,
            default: PostFeedUseCaseImpl2,
        ): PostFeedActions =
            OptionalDefaults.resolve(override, default)


        /**
         * This follows the same pattern as providePostFeedResources, with
         * DefaultPostActionResources as the fixed fallback, returned as
         * PostUserInteractionResources.
         */
        fun providePostUserInteractionResources(
            override: Optional<PostUserInteractionResources>,
        ): PostUserInteractionResources = OptionalDefaults.resolve(override, DefaultPostActionResources)
    }
}
