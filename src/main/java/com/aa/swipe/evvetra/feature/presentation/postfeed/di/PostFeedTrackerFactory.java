package com.aa.swipe.evvetra.feature.presentation.postfeed.di;

import java.util.Optional;

import feed.resources.PostUserInteractionResources;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Has only an override provider, so the module method receives the Optional with no default.
 */
public final class PostFeedTrackerFactory implements c_2<PostUserInteractionResources> {
  private final g_2<Optional<PostUserInteractionResources>> overrideProvider;

  private PostFeedTrackerFactory(g_2<Optional<PostUserInteractionResources>> overrideProvider) {
    this.overrideProvider = overrideProvider;
  }

  @Override
  public PostUserInteractionResources get() {
    // The override provider is queried again on every call.
    return provideTracker(overrideProvider.get());
  }

  public static PostUserInteractionResources provideTracker(
      Optional<PostUserInteractionResources> override) {
    return f_2.d(PostFeedModule.Companion.providePostUserInteractionResources(override));
  }
}
