/*
 * Dagger factory that binds GroupFeedExtendedUseCases, with GroupFeedUseCaseImpl as the default.
 * get() reads an Optional override and the default from their providers and hands both to the
 * static provide. provide delegates to the GroupFeedProviders companion and rejects a null result
 * with NullPointerException.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedExtendedUseCases;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupFeedUseCaseProvider implements Factory<GroupFeedExtendedUseCases> {
  private final Provider<Optional<GroupFeedExtendedUseCases>> overrideProvider;

  private final Provider<GroupFeedUseCaseImpl> defaultProvider;

  private GroupFeedUseCaseProvider(
      Provider<Optional<GroupFeedExtendedUseCases>> overrideProvider,
      Provider<GroupFeedUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupFeedExtendedUseCases get() {
    // Each call resolves both providers again, so repeated get() calls return whatever those
    // providers yield at that moment.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupFeedExtendedUseCases provide(
      Optional<GroupFeedExtendedUseCases> override, GroupFeedUseCaseImpl defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(GroupFeedProviders.Companion.provideFeedUseCase(override, defaultUseCase));
  }
}
