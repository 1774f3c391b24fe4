package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import java.util.Optional;

import feed.resources.PostFeedResources;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Has no default provider, so PostFeedModule.Companion.providePostFeedResources gets only the
 * Optional.
 */
public final class PostFeedAnalyticsFactory implements c_2<PostFeedResources> {
  private final g_2<Optional<PostFeedResources>> overrideProvider;

  private PostFeedAnalyticsFactory(g_2<Optional<PostFeedResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public PostFeedResources get() {
    // An empty Optional reaches the module method as it is, with nothing to fall back on here.
    return provideAnalytics(overrideProvider.get());
  }

  public static PostFeedResources provideAnalytics(Optional<PostFeedResources> override) {
    return f_2.d(PostFeedModule.Companion.providePostFeedResources(override));
  }
}
