/*
 * Dagger factory for PostUserInteractionResources that has only an override source and no default
 * implementation, so the module method receives just the Optional. Each get() call fetches a new
 * Optional and delegates to the static provideTracker. Its result is null-checked before it is
 * returned, so a null from the module surfaces as a NullPointerException here.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import java.util.Optional;

import feed.resources.PostUserInteractionResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostFeedTrackerFactory implements Factory<PostUserInteractionResources> {
  private final Provider<Optional<PostUserInteractionResources>> overrideProvider;

  private PostFeedTrackerFactory(Provider<Optional<PostUserInteractionResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public PostUserInteractionResources get() {
    return provideTracker(overrideProvider.get());
  }

  public static PostUserInteractionResources provideTracker(
      Optional<PostUserInteractionResources> override) {
    return Preconditions.checkNotNullFromProvides(PostFeedModule.Companion.providePostUserInteractionResources(override));
  }
}
