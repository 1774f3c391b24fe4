/*
 * Dagger factory for SecurityProviderRepository2 built from an optional override and a default of
 * the different type SecurityProviderRepository. get reads both providers and calls
 * provideRepository, which passes them to SecurityModule.Companion.provideSecurityRepository and
 * fails through checkNotNullFromProvides on a null result.
 */
package com.aa.swipe.v3.security.di;

import java.util.Optional;

import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository;
import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SecurityRepositoryFactory implements Factory<SecurityProviderRepository2> {
  private final Provider<Optional<SecurityProviderRepository2>> overrideProvider;

  private final Provider<SecurityProviderRepository> defaultProvider;

  private SecurityRepositoryFactory(
      Provider<Optional<SecurityProviderRepository2>> overrideProvider,
      Provider<SecurityProviderRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SecurityProviderRepository2 get() {
    // The default is read even when the override Optional holds a value, because both get calls
    // run before the delegate is called.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  public static SecurityProviderRepository2 provideRepository(
      Optional<SecurityProviderRepository2> override, SecurityProviderRepository default_) {
    return Preconditions.checkNotNullFromProvides(SecurityModule.Companion.provideSecurityRepository(override, default_));
  }
}
