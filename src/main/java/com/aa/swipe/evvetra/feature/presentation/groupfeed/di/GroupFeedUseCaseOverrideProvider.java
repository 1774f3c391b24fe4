/*
 * Dagger factory that binds GroupFeedUseCases, with GroupFeedUseCaseImpl2 as the default
 * implementation. get() fetches the Optional override and the default, then the static provide
 * passes both to the GroupFeedProviders companion. The companion's result is returned, or
 * NullPointerException is thrown if it is null.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCases;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupFeedUseCaseOverrideProvider implements Factory<GroupFeedUseCases> {
  private final Provider<Optional<GroupFeedUseCases>> overrideProvider;

  private final Provider<GroupFeedUseCaseImpl2> defaultProvider;

  private GroupFeedUseCaseOverrideProvider(
      Provider<Optional<GroupFeedUseCases>> overrideProvider,
      Provider<GroupFeedUseCaseImpl2> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupFeedUseCases get() {
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so a caller holding both values can resolve the binding without wrapping them in
   * providers.
   */
  public static GroupFeedUseCases provide(
      Optional<GroupFeedUseCases> override, GroupFeedUseCaseImpl2 defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(GroupFeedProviders.Companion.provideFeedSecondaryUseCase(override, defaultUseCase));
  }
}
