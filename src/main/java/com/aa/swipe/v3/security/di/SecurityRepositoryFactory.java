package com.aa.swipe.v3.security.di;

import java.util.Optional;

import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository;
import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository2;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is typed SecurityProviderRepository, yet the result is SecurityProviderRepository2.
 */
public final class SecurityRepositoryFactory implements c_2<SecurityProviderRepository2> {
  private final g_2<Optional<SecurityProviderRepository2>> overrideProvider;

  private final g_2<SecurityProviderRepository> defaultProvider;

  private SecurityRepositoryFactory(
      g_2<Optional<SecurityProviderRepository2>> overrideProvider,
      g_2<SecurityProviderRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SecurityProviderRepository2 get() {
    // Both providers are read on every call; the default repository is obtained even if an
    // override is present.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so callers already holding both values need no instance.
   */
  public static SecurityProviderRepository2 provideRepository(
      Optional<SecurityProviderRepository2> override, SecurityProviderRepository default_) {
    return f_2.d(SecurityModule.Companion.resolve(override, default_));
  }
}
