/*
 * Dagger factory for PostFeedActions that pairs an optional override with a PostFeedUseCaseImpl
 * default. PostFeedModule.Companion.providePostFeedActions then returns the result. The instance
 * get() and the static provideSecondUseCase share one code path, so a change to the wiring belongs
 * in the static method.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedActions;
import com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl2;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostFeedSecondUseCaseFactory implements Factory<PostFeedActions> {
  private final Provider<Optional<PostFeedActions>> overrideProvider;

  private final Provider<PostFeedUseCaseImpl2> defaultProvider;

  private PostFeedSecondUseCaseFactory(Provider<Optional<PostFeedActions>> overrideProvider,
      Provider<PostFeedUseCaseImpl2> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PostFeedActions get() {
    return provideSecondUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static PostFeedActions provideSecondUseCase(Optional<PostFeedActions> override,
      PostFeedUseCaseImpl2 default_) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method never hands out null.
    return Preconditions.checkNotNullFromProvides(PostFeedModule.Companion.providePostFeedActions(override, default_));
  }
}
