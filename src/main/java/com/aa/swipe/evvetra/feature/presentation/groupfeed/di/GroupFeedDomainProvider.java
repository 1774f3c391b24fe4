package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepository;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies LocalGroupFeedRepository, while GroupFeedDomainOverrideProvider supplies the separate
 * GroupFeedRepository type.
 */
public final class GroupFeedDomainProvider implements c_2<LocalGroupFeedRepository> {
  private final g_2<Optional<LocalGroupFeedRepository>> overrideProvider;

  private final g_2<LocalGroupFeedRepositoryImpl> defaultProvider;

  private GroupFeedDomainProvider(
      g_2<Optional<LocalGroupFeedRepository>> overrideProvider,
      g_2<LocalGroupFeedRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public LocalGroupFeedRepository get() {
    // Each call queries both providers, so the default is requested even when an override is
    // present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static LocalGroupFeedRepository provide(
      Optional<LocalGroupFeedRepository> override, LocalGroupFeedRepositoryImpl defaultRepository) {
    return f_2.d(GroupFeedProviders.Companion.provideLocalRepository(override, defaultRepository));
  }
}
