/*
 * Dagger factory that binds LocalGroupFeedRepository. Each get() reads an Optional override and a
 * LocalGroupFeedRepositoryImpl from their providers. The static provide passes both to the
 * GroupFeedProviders companion and returns what it yields. If that call returns null, the factory
 * throws NullPointerException instead.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepository;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupFeedDomainProvider implements Factory<LocalGroupFeedRepository> {
  private final Provider<Optional<LocalGroupFeedRepository>> overrideProvider;

  private final Provider<LocalGroupFeedRepositoryImpl> defaultProvider;

  private GroupFeedDomainProvider(
      Provider<Optional<LocalGroupFeedRepository>> overrideProvider,
      Provider<LocalGroupFeedRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public LocalGroupFeedRepository get() {
    // Argument order matters: the override comes first and the default implementation second,
    // matching the parameters of provide.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static LocalGroupFeedRepository provide(
      Optional<LocalGroupFeedRepository> override, LocalGroupFeedRepositoryImpl defaultRepository) {
    return Preconditions.checkNotNullFromProvides(GroupFeedProviders.Companion.provideFeedDomainUseCase(override, defaultRepository));
  }
}
