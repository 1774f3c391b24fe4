/*
 * Dagger factory that binds GroupFeedRepository. get() gathers an Optional override and a
 * GroupFeedRepositoryImpl from two providers. The static provide forwards both to the
 * GroupFeedProviders companion, which produces the bound instance. A null result from that
 * companion call makes the factory throw NullPointerException rather than hand null to the graph.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepository;
import com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupFeedDomainOverrideProvider implements Factory<GroupFeedRepository> {
  private final Provider<Optional<GroupFeedRepository>> overrideProvider;

  private final Provider<GroupFeedRepositoryImpl> defaultProvider;

  private GroupFeedDomainOverrideProvider(
      Provider<Optional<GroupFeedRepository>> overrideProvider,
      Provider<GroupFeedRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupFeedRepository get() {
    // The default is fetched on every call whether or not an override exists, so a failure in the
    // default provider fails this get() too.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupFeedRepository provide(
      Optional<GroupFeedRepository> override, GroupFeedRepositoryImpl defaultRepository) {
    // provideFeedDomainSecondaryUseCase chooses between override and default; this method only passes its result
    // to Preconditions.d.
    return Preconditions.checkNotNullFromProvides(GroupFeedProviders.Companion.provideFeedDomainSecondaryUseCase(override, defaultRepository));
  }
}
