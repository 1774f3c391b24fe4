package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedExtendedUseCases;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies GroupFeedExtendedUseCases, while GroupFeedUseCaseOverrideProvider supplies
 * GroupFeedUseCases through a different Companion method.
 */
public final class GroupFeedUseCaseProvider implements c_2<GroupFeedExtendedUseCases> {
  private final g_2<Optional<GroupFeedExtendedUseCases>> overrideProvider;

  private final g_2<GroupFeedUseCaseImpl> defaultProvider;

  private GroupFeedUseCaseProvider(
      g_2<Optional<GroupFeedExtendedUseCases>> overrideProvider,
      g_2<GroupFeedUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupFeedExtendedUseCases get() {
    // The default use case is requested on every call, even when the override Optional is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupFeedExtendedUseCases provide(
      Optional<GroupFeedExtendedUseCases> override, GroupFeedUseCaseImpl defaultUseCase) {
    return f_2.d(GroupFeedProviders.Companion.provideUseCase(override, defaultUseCase));
  }
}
