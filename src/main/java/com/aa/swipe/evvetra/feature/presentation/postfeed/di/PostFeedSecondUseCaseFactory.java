package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedActions;
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl2;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Exposes PostFeedActions, backed by an optional override and the default PostFeedUseCaseImpl2.
 */
public final class PostFeedSecondUseCaseFactory implements c_2<PostFeedActions> {
  private final g_2<Optional<PostFeedActions>> overrideProvider;

  private final g_2<PostFeedUseCaseImpl2> defaultProvider;

  private PostFeedSecondUseCaseFactory(g_2<Optional<PostFeedActions>> overrideProvider,
      g_2<PostFeedUseCaseImpl2> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedActions get() {
    // Both providers are queried each time, so the default is requested even when an override is
    // present.
    return provideSecondUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the module call can be reached without a factory instance.
   */
  public static PostFeedActions provideSecondUseCase(Optional<PostFeedActions> override,
      PostFeedUseCaseImpl2 default_) {
    return f_2.d(PostFeedModule.Companion.providePostFeedActions(override, default_));
  }
}
