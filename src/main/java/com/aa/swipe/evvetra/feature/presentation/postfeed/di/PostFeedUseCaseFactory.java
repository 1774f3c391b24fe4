/*
 * Produces PostFeedUseCase for Dagger without caching. Each get() call queries both providers and
 * routes them through the static provideUseCase.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCase;
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Hands an optional use case override and the default PostFeedUseCaseImpl to
 * PostFeedModule.Companion.provideFeedUseCase.
 */
public final class PostFeedUseCaseFactory implements Factory<PostFeedUseCase> {
  /**
   * Optional replacement for the use case; the choice between it and the default happens in the
   * module, not in this factory.
   */
  private final Provider<Optional<PostFeedUseCase>> overrideProvider;

  private final Provider<PostFeedUseCaseImpl> defaultProvider;

  private PostFeedUseCaseFactory(Provider<Optional<PostFeedUseCase>> overrideProvider,
      Provider<PostFeedUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedUseCase get() {
    // The override is fetched before the default because Java evaluates arguments left to right,
    // and the default is obtained either way.
    return provideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static PostFeedUseCase provideUseCase(Optional<PostFeedUseCase> override,
      PostFeedUseCaseImpl default_) {
    return Preconditions.checkNotNullFromProvides(PostFeedModule.Companion.provideFeedUseCase(override, default_));
  }
}
