/*
 * Chooses which implementation backs each feed-post-comments dependency: every companion function
 * takes an Optional override and resolves it through orDefault against a fallback. Four functions
 * receive their fallback as an injected parameter, while the resources binding falls back to the
 * DefaultFeedPostCommentsResources object, so any one piece can be replaced without touching the
 * others.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di

import app.feed.postcomments.DefaultFeedPostCommentsResources
import app.feed.postcomments.FeedPostCommentsResources
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActions
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActionsImpl
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsActions
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsRepositoryImpl
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsActionsImpl
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCase
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCaseImpl
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.LikeUseCase
import util.orDefault
import java.util.Optional

interface FeedPostCommentsModule {
    // Each binding uses the injected override when present, else the default implementation.
    companion object {
        /**
         * Returns FeedPostCommentsResources, not a TimeSinceUtil, and its fallback is a fixed
         * object rather than an injected instance.
         */
        fun timeSinceUtil(
            override: Optional<FeedPostCommentsResources>,
        ): FeedPostCommentsResources = override.orDefault(DefaultFeedPostCommentsResources)

        fun observeCommentsUseCase(
            override: Optional<FeedPostCommentsUseCase>,
            default: FeedPostCommentsUseCaseImpl,
        ): FeedPostCommentsUseCase = override.orDefault(default)

        /**
         * The fallback keeps its comment list in its own state, so every caller handed the same
         * instance reads and changes one shared list.
         */
        fun provideCommentRepository(
            override: Optional<PostCommentsActions>,
            default: PostCommentsRepositoryImpl,
        ): PostCommentsActions = override.orDefault(default)

        fun provideCommentFeed(
            override: Optional<PostActions>,
            default: PostActionsImpl,
        ): PostActions = override.orDefault(default)

        /**
         * The fallback is FeedPostCommentsActionsImpl, which therefore has to implement
         * LikeUseCase for this to compile.
         */
        fun provideLikeUseCase(
            override: Optional<LikeUseCase>,
            default: FeedPostCommentsActionsImpl,
        ): LikeUseCase = override.orDefault(default)
    }
}
