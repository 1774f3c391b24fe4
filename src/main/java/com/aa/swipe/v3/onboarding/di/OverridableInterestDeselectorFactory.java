package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestDeselector;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.SetInterestSelectedUseCaseImpl;

import java.util.Optional;

/**
 * Builds an InterestDeselector. OnboardingModule.Companion chooses between an optional override
 * and SetInterestSelectedUseCaseImpl.
 */
public final class OverridableInterestDeselectorFactory implements vt.c_2<InterestDeselector> {
  private final vt.g_2<Optional<InterestDeselector>> overrideProvider;

  private final vt.g_2<SetInterestSelectedUseCaseImpl> defaultProvider;

  private OverridableInterestDeselectorFactory(
      vt.g_2<Optional<InterestDeselector>> overrideProvider,
      vt.g_2<SetInterestSelectedUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterestDeselector get() {
    // Both providers are called each time, so SetInterestSelectedUseCaseImpl is built even when an
    // override will be used.
    return provideInterestDeselector(overrideProvider.get(), defaultProvider.get());
  }

  public static InterestDeselector provideInterestDeselector(
      Optional<InterestDeselector> override, SetInterestSelectedUseCaseImpl defaultUseCase) {
    return vt.f_2.d(OnboardingModule.Companion.provideInterestDeselector(override, defaultUseCase));
  }
}
