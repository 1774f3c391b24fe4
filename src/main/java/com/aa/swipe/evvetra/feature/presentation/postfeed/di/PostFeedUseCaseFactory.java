package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCase;
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Hands an optional use case override and the default PostFeedUseCaseImpl to
 * PostFeedModule.Companion.providePostFeedUseCase.
 */
public final class PostFeedUseCaseFactory implements c_2<PostFeedUseCase> {
  private final g_2<Optional<PostFeedUseCase>> overrideProvider;

  private final g_2<PostFeedUseCaseImpl> defaultProvider;

  private PostFeedUseCaseFactory(g_2<Optional<PostFeedUseCase>> overrideProvider,
      g_2<PostFeedUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedUseCase get() {
    // The default provider is queried on every call, whether or not an override is present.
    return provideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static entry point for the same wiring, usable without constructing the factory.
   */
  public static PostFeedUseCase provideUseCase(Optional<PostFeedUseCase> override,
      PostFeedUseCaseImpl default_) {
    return f_2.d(PostFeedModule.Companion.providePostFeedUseCase(override, default_));
  }
}
