/*
 * Supplies PostActions by reading an optional override and a PostActionsImpl default from
 * providers and passing both to the FeedPostComments module's provideCommentFeed.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActions;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActionsImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedPostCommentsServiceFactory implements Factory<PostActions> {
    private final Provider<Optional<PostActions>> overrideProvider;

    private final Provider<PostActionsImpl> defaultProvider;

    private FeedPostCommentsServiceFactory(Provider<Optional<PostActions>> overrideProvider,
            Provider<PostActionsImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public PostActions get() {
        // Both providers are read on each call, so a PostActionsImpl is obtained even when an
        // override exists.
        return proxyProvidePostActions(overrideProvider.get(), defaultProvider.get());
    }

    public static PostActions proxyProvidePostActions(Optional<PostActions> override,
            PostActionsImpl defaultImpl) {
        // Null from provideCommentFeed throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(FeedPostCommentsModule.Companion.provideCommentFeed(override, defaultImpl));
    }
}
