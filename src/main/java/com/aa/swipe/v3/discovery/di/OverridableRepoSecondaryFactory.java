package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.repo.DiscoverySearchRepository;
import com.aa.swipe.v3.discovery.domain.repo.SearchRepository;
import java.util.Optional;

/**
 * Yields a SearchRepository, either from the optional override or from DiscoverySearchRepository.
 * UseCaseModule.Companion.provideSearchRepository makes that choice.
 */
public final class OverridableRepoSecondaryFactory implements vt.c_2<SearchRepository> {
  private final vt.g_2<Optional<SearchRepository>> overrideProvider;

  private final vt.g_2<DiscoverySearchRepository> defaultProvider;

  private OverridableRepoSecondaryFactory(vt.g_2<Optional<SearchRepository>> overrideProvider,
      vt.g_2<DiscoverySearchRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SearchRepository get() {
    // The override is fetched before the default, and both are fetched every time.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static SearchRepository newInstance(Optional<SearchRepository> override,
      DiscoverySearchRepository defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideSearchRepository(override, defaultImpl));
  }
}
