package com.aa.swipe.v3.onboarding.di;

import app.onboarding.corevalues.CoreValueSelector;
import app.onboarding.corevalues.DefaultCoreValueSelector;

import java.util.Optional;

/**
 * Builds a CoreValueSelector from an optional override and a DefaultCoreValueSelector fallback.
 * OnboardingModule.Companion makes the selection.
 */
public final class OverridableCoreValueSelectorFactory implements vt.c_2<CoreValueSelector> {
  private final vt.g_2<Optional<CoreValueSelector>> overrideProvider;

  private final vt.g_2<DefaultCoreValueSelector> defaultProvider;

  private OverridableCoreValueSelectorFactory(vt.g_2<Optional<CoreValueSelector>> overrideProvider,
      vt.g_2<DefaultCoreValueSelector> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CoreValueSelector get() {
    // The default provider is called on every get(), whether or not an override exists.
    return provideCoreValueSelector(overrideProvider.get(), defaultProvider.get());
  }

  public static CoreValueSelector provideCoreValueSelector(Optional<CoreValueSelector> override,
      DefaultCoreValueSelector defaultUseCase) {
    return vt.f_2.d(OnboardingModule.Companion.provideCoreValueSelector(override, defaultUseCase));
  }
}
