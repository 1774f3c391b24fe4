/*
 * Dagger factory that builds PostFeedResources from an optional override alone, with no default
 * implementation injected. Each get() call pulls a fresh Optional from overrideProvider and sends
 * it through the static provideAnalytics. Callers that hold a plain Optional rather than a
 * Provider can use that static method directly, and its result is null-checked before it is
 * returned.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import java.util.Optional;

import feed.resources.PostFeedResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostFeedAnalyticsFactory implements Factory<PostFeedResources> {
  private final Provider<Optional<PostFeedResources>> overrideProvider;

  private PostFeedAnalyticsFactory(Provider<Optional<PostFeedResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public PostFeedResources get() {
    return provideAnalytics(overrideProvider.get());
  }

  public static PostFeedResources provideAnalytics(Optional<PostFeedResources> override) {
    return Preconditions.checkNotNullFromProvides(PostFeedModule.Companion.providePostFeedResources(override));
  }
}
