/*
 * Supplies a SearchRepository. get() resolves an optional override and a
 * DiscoverySearchRepository, and the static newInstance forwards them to the module method and
 * null-checks its answer.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.repo.DiscoverySearchRepository;
import com.aa.swipe.v3.discovery.domain.repo.SearchRepository;
import java.util.Optional;

/**
 * Yields a SearchRepository, either from the optional override or from DiscoverySearchRepository.
 * UseCaseModule.Companion.overrideRepositoryC makes that choice.
 */
public final class OverridableRepoSecondaryFactory implements dagger.internal.Factory<SearchRepository> {
  /**
   * Optional lets overrideRepositoryC see whether an override is present.
   */
  private final dagger.internal.Provider<Optional<SearchRepository>> overrideProvider;

  private final dagger.internal.Provider<DiscoverySearchRepository> defaultProvider;

  private OverridableRepoSecondaryFactory(dagger.internal.Provider<Optional<SearchRepository>> overrideProvider,
      dagger.internal.Provider<DiscoverySearchRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SearchRepository get() {
    // The DiscoverySearchRepository provider is called on every get(), after the override
    // provider, whichever candidate is chosen.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static SearchRepository newInstance(Optional<SearchRepository> override,
      DiscoverySearchRepository defaultImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideRepositoryC(override, defaultImpl));
  }
}
