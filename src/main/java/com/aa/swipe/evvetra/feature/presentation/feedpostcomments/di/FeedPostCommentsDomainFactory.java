/*
 * Supplies PostCommentsActions by reading an optional override and a PostCommentsRepositoryImpl
 * default from their providers and passing both to the FeedPostComments module's
 * provideCommentRepository.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.di;

import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsActions;
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsRepositoryImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedPostCommentsDomainFactory implements Factory<PostCommentsActions> {
    private final Provider<Optional<PostCommentsActions>> overrideProvider;

    private final Provider<PostCommentsRepositoryImpl> defaultProvider;

    private FeedPostCommentsDomainFactory(
            Provider<Optional<PostCommentsActions>> overrideProvider,
            Provider<PostCommentsRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public PostCommentsActions get() {
        // Both providers are read on each call, so the repository implementation is obtained even
        // when an override is present; this factory caches nothing.
        return proxyProvidePostCommentsRepository(overrideProvider.get(), defaultProvider.get());
    }

    public static PostCommentsActions proxyProvidePostCommentsRepository(
            Optional<PostCommentsActions> override,
            PostCommentsRepositoryImpl defaultImpl) {
        // NullPointerException is thrown if the module returns null.
        return Preconditions.checkNotNullFromProvides(FeedPostCommentsModule.Companion.provideCommentRepository(override, defaultImpl));
    }
}
