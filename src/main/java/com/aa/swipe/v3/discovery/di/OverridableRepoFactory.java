/*
 * Builds the PendingDiscoveryLikeRepository binding out of an optional override and a
 * PendingProfileRepository default. get() resolves both, and the static newInstance hands them to
 * the module method and null-checks the result.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository;
import com.aa.swipe.v3.discovery.domain.repo.PendingProfileRepository;
import java.util.Optional;

/**
 * Supplies a PendingDiscoveryLikeRepository. Whether the override or the default wins is decided
 * in DiscoveryModule.Companion.overrideRepositoryGateway, not in this class.
 */
public final class OverridableRepoFactory implements dagger.internal.Factory<PendingDiscoveryLikeRepository> {
  private final dagger.internal.Provider<Optional<PendingDiscoveryLikeRepository>> overrideProvider;

  /**
   * Typed PendingProfileRepository, not the returned PendingDiscoveryLikeRepository.
   * overrideRepositoryGateway takes this type alongside the override.
   */
  private final dagger.internal.Provider<PendingProfileRepository> defaultProvider;

  private OverridableRepoFactory(dagger.internal.Provider<Optional<PendingDiscoveryLikeRepository>> overrideProvider,
      dagger.internal.Provider<PendingProfileRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PendingDiscoveryLikeRepository get() {
    // Both providers are queried on each call, override first.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static PendingDiscoveryLikeRepository newInstance(
      Optional<PendingDiscoveryLikeRepository> override, PendingProfileRepository defaultImpl) {
    // A null from overrideRepositoryGateway becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DiscoveryModule.Companion.overrideRepositoryGateway(override, defaultImpl));
  }
}
