/*
 * Supplies PostFeedWithLocationRepository through Dagger without building or caching anything
 * itself. Each get() call reads both providers and delegates to the static provideService.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepository;
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepositoryImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Pairs an optional override with a default implementation and hands both to
 * PostFeedModule.Companion.provideFeedWithLocationRepository.
 */
public final class PostFeedServiceFactory implements Factory<PostFeedWithLocationRepository> {
  /**
   * Source of the optional replacement; which of override or default wins is decided by the module
   * method, not by this class.
   */
  private final Provider<Optional<PostFeedWithLocationRepository>> overrideProvider;

  private final Provider<PostFeedWithLocationRepositoryImpl> defaultProvider;

  private PostFeedServiceFactory(Provider<Optional<PostFeedWithLocationRepository>> overrideProvider,
      Provider<PostFeedWithLocationRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedWithLocationRepository get() {
    // Java evaluates arguments left to right, so the override is fetched before the default, and
    // both are fetched on every call.
    return provideService(overrideProvider.get(), defaultProvider.get());
  }

  public static PostFeedWithLocationRepository provideService(
      Optional<PostFeedWithLocationRepository> override, PostFeedWithLocationRepositoryImpl default_) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(PostFeedModule.Companion.provideFeedWithLocationRepository(override, default_));
  }
}
