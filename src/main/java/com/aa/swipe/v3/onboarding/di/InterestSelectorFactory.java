package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestSelector;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.RemoveCurrentInterestUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a RemoveCurrentInterestUseCaseImpl, and the override is an optional
 * InterestSelector.
 */
public final class InterestSelectorFactory implements c_2<InterestSelector> {
  private final g_2<Optional<InterestSelector>> overrideProvider;

  private final g_2<RemoveCurrentInterestUseCaseImpl> defaultProvider;

  private InterestSelectorFactory(g_2<Optional<InterestSelector>> overrideProvider,
      g_2<RemoveCurrentInterestUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterestSelector get() {
    // Every request pulls both the optional override and the default from their providers.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static InterestSelector createOverridden(Optional<InterestSelector> override,
      RemoveCurrentInterestUseCaseImpl defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideInterestSelector(override, defaultImpl));
  }
}
