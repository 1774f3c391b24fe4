package com.aa.swipe.evvetra.feature.presentation.welcome.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.welcome.domain.NetworkProfileRepository;
import com.aa.swipe.evvetra.feature.presentation.welcome.domain.ProfileRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Exposes ProfileRepository. The default here is NetworkProfileRepository, and it is passed to
 * WelcomeModule.Companion.provideProfileRepository together with the optional override.
 */
public final class WelcomeDomainFactory implements c_2<ProfileRepository> {
  private final g_2<Optional<ProfileRepository>> overrideProvider;

  private final g_2<NetworkProfileRepository> defaultProvider;

  private WelcomeDomainFactory(g_2<Optional<ProfileRepository>> overrideProvider,
      g_2<NetworkProfileRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileRepository get() {
    // The default provider is queried on every call, regardless of whether an override is present.
    return provideWelcomeDomain(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the same module call can be used without constructing the factory.
   */
  public static ProfileRepository provideWelcomeDomain(Optional<ProfileRepository> override,
      NetworkProfileRepository default_) {
    return f_2.d(WelcomeModule.Companion.provideProfileRepository(override, default_));
  }
}
