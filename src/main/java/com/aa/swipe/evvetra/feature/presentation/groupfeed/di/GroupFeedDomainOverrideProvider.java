package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepository;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Despite its name, this takes both an override Optional and a GroupFeedRepositoryImpl default.
 */
public final class GroupFeedDomainOverrideProvider implements c_2<GroupFeedRepository> {
  private final g_2<Optional<GroupFeedRepository>> overrideProvider;

  private final g_2<GroupFeedRepositoryImpl> defaultProvider;

  private GroupFeedDomainOverrideProvider(
      g_2<Optional<GroupFeedRepository>> overrideProvider,
      g_2<GroupFeedRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupFeedRepository get() {
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupFeedRepository provide(
      Optional<GroupFeedRepository> override, GroupFeedRepositoryImpl defaultRepository) {
    // provideRepository chooses between override and default; this method only passes its result
    // to f_2.d.
    return f_2.d(GroupFeedProviders.Companion.provideRepository(override, defaultRepository));
  }
}
