package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCases;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl2;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Despite its name, this also takes a default, GroupFeedUseCaseImpl2, like the other providers in
 * this package.
 */
public final class GroupFeedUseCaseOverrideProvider implements c_2<GroupFeedUseCases> {
  private final g_2<Optional<GroupFeedUseCases>> overrideProvider;

  private final g_2<GroupFeedUseCaseImpl2> defaultProvider;

  private GroupFeedUseCaseOverrideProvider(
      g_2<Optional<GroupFeedUseCases>> overrideProvider,
      g_2<GroupFeedUseCaseImpl2> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupFeedUseCases get() {
    // The override Optional is fetched first, then the default; both are fetched on every call.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupFeedUseCases provide(
      Optional<GroupFeedUseCases> override, GroupFeedUseCaseImpl2 defaultUseCase) {
    return f_2.d(GroupFeedProviders.Companion.provideUseCaseOverride(override, defaultUseCase));
  }
}
