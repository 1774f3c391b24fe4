/*
 * Supplies FeedPostCommentsResources by passing an injected optional override to the
 * FeedPostComments module's timeSinceUtil function and returning its result, with no default
 * provider.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import java.util.Optional;

import app.feed.postcomments.FeedPostCommentsResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedPostCommentsOptionalFactory implements Factory<FeedPostCommentsResources> {
    private final Provider<Optional<FeedPostCommentsResources>> overrideProvider;

    private FeedPostCommentsOptionalFactory(
            Provider<Optional<FeedPostCommentsResources>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }

    @Override
    public FeedPostCommentsResources get() {
        // The optional is read from its provider on every call, and nothing is kept between calls.
        return proxyProvideFeedPostCommentsResources(overrideProvider.get());
    }

    public static FeedPostCommentsResources proxyProvideFeedPostCommentsResources(
            Optional<FeedPostCommentsResources> override) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FeedPostCommentsModule.Companion.timeSinceUtil(override));
    }
}
