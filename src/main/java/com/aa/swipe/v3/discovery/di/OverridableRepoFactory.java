package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository;
import com.aa.swipe.v3.discovery.domain.repo.PendingProfileRepository;
import java.util.Optional;

/**
 * Supplies a PendingDiscoveryLikeRepository. Whether the override or the default wins is decided
 * in DiscoveryModule.Companion.overridableRepository, not in this class.
 */
public final class OverridableRepoFactory implements vt.c_2<PendingDiscoveryLikeRepository> {
  private final vt.g_2<Optional<PendingDiscoveryLikeRepository>> overrideProvider;

  private final vt.g_2<PendingProfileRepository> defaultProvider;

  private OverridableRepoFactory(vt.g_2<Optional<PendingDiscoveryLikeRepository>> overrideProvider,
      vt.g_2<PendingProfileRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PendingDiscoveryLikeRepository get() {
    // Both providers are queried on every call, override first, so the default is obtained even
    // when an override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static PendingDiscoveryLikeRepository newInstance(
      Optional<PendingDiscoveryLikeRepository> override, PendingProfileRepository defaultImpl) {
    return vt.f_2.d(DiscoveryModule.Companion.overridableRepository(override, defaultImpl));
  }
}
