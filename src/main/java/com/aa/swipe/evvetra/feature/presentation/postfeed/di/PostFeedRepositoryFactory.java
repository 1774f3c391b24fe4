package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepositoryImpl;
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepository2;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Exposes PostFeedRepository2. The override and the default PostFeedRepositoryImpl are both passed
 * to PostFeedModule.Companion.providePostFeedRepository.
 */
public final class PostFeedRepositoryFactory implements c_2<PostFeedRepository2> {
  private final g_2<Optional<PostFeedRepository2>> overrideProvider;

  private final g_2<PostFeedRepositoryImpl> defaultProvider;

  private PostFeedRepositoryFactory(g_2<Optional<PostFeedRepository2>> overrideProvider,
      g_2<PostFeedRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedRepository2 get() {
    // Each call queries both providers anew, and the default is queried even when an override
    // exists.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so other code can run the same module call directly.
   */
  public static PostFeedRepository2 provideRepository(Optional<PostFeedRepository2> override,
      PostFeedRepositoryImpl default_) {
    return f_2.d(PostFeedModule.Companion.providePostFeedRepository(override, default_));
  }
}
