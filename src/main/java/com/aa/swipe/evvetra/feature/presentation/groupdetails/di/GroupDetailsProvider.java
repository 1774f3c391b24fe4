package com.aa.swipe.evvetra.feature.presentation.groupdetails.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepository;
import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class GroupDetailsProvider implements c_2<GroupDetailsRepository> {
  private final g_2<Optional<GroupDetailsRepository>> overrideProvider;

  private final g_2<GroupDetailsRepositoryImpl> defaultProvider;

  private GroupDetailsProvider(
      g_2<Optional<GroupDetailsRepository>> overrideProvider,
      g_2<GroupDetailsRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupDetailsRepository get() {
    // Both providers are queried before provide runs, override first, so the default repository is
    // requested even when an override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static so the choice can be made from plain values; which one wins is decided by
   * GroupDetailsDiModule, not here.
   */
  public static GroupDetailsRepository provide(
      Optional<GroupDetailsRepository> override, GroupDetailsRepositoryImpl defaultRepository) {
    return f_2.d(GroupDetailsDiModule.Companion.provideRepository(override, defaultRepository));
  }
}
