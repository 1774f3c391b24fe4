package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepository;
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepositoryImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Pairs an optional override with a default implementation and hands both to
 * PostFeedModule.Companion.providePostFeedWithLocationRepository.
 */
public final class PostFeedServiceFactory implements c_2<PostFeedWithLocationRepository> {
  private final g_2<Optional<PostFeedWithLocationRepository>> overrideProvider;

  private final g_2<PostFeedWithLocationRepositoryImpl> defaultProvider;

  private PostFeedServiceFactory(g_2<Optional<PostFeedWithLocationRepository>> overrideProvider,
      g_2<PostFeedWithLocationRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedWithLocationRepository get() {
    // Both providers are queried on every call, so the default is requested even when an override
    // is present.
    return provideService(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the same wiring can be used without an instance of this factory.
   */
  public static PostFeedWithLocationRepository provideService(
      Optional<PostFeedWithLocationRepository> override, PostFeedWithLocationRepositoryImpl default_) {
    return f_2.d(PostFeedModule.Companion.providePostFeedWithLocationRepository(override, default_));
  }
}
