/*
 * Dagger factory that resolves PostFeedRepository2 by passing an optional override and the
 * PostFeedRepositoryImpl default to PostFeedModule.Companion.providePostFeedRepository. The
 * instance get() delegates to the static provideRepository, which also serves callers holding
 * plain values instead of Providers.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepositoryImpl;
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepository2;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostFeedRepositoryFactory implements Factory<PostFeedRepository2> {
  private final Provider<Optional<PostFeedRepository2>> overrideProvider;

  private final Provider<PostFeedRepositoryImpl> defaultProvider;

  private PostFeedRepositoryFactory(Provider<Optional<PostFeedRepository2>> overrideProvider,
      Provider<PostFeedRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedRepository2 get() {
    // Both providers are queried on every call, with the override first, so a default instance is
    // obtained even when an override is present.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  public static PostFeedRepository2 provideRepository(Optional<PostFeedRepository2> override,
      PostFeedRepositoryImpl default_) {
    return Preconditions.checkNotNullFromProvides(PostFeedModule.Companion.providePostFeedRepository(override, default_));
  }
}
