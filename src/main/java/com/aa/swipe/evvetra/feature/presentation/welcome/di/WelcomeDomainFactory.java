/*
 * Dagger factory that resolves ProfileRepository by pairing an optional override with a
 * NetworkProfileRepository default. It hands both to
 * WelcomeModule.Companion.provideProfileRepository. The instance get() and the static
 * provideWelcomeDomain share one path, and that path null-checks the module's result.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.welcome.domain.NetworkProfileRepository;
import com.aa.swipe.evvetra.feature.presentation.welcome.domain.ProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WelcomeDomainFactory implements Factory<ProfileRepository> {
  private final Provider<Optional<ProfileRepository>> overrideProvider;

  private final Provider<NetworkProfileRepository> defaultProvider;

  private WelcomeDomainFactory(Provider<Optional<ProfileRepository>> overrideProvider,
      Provider<NetworkProfileRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileRepository get() {
    // Both providers are read on every call, with the override first, so the network default is
    // obtained even when an override is bound.
    return provideWelcomeDomain(overrideProvider.get(), defaultProvider.get());
  }

  public static ProfileRepository provideWelcomeDomain(Optional<ProfileRepository> override,
      NetworkProfileRepository default_) {
    return Preconditions.checkNotNullFromProvides(WelcomeModule.Companion.provideProfileRepository(override, default_));
  }
}
