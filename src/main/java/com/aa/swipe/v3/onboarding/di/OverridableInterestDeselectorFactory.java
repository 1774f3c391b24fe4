/*
 * Supplies an InterestDeselector to Dagger, with SetInterestSelectedUseCaseImpl as the default
 * beside an optional override. Both go to OnboardingModule.Companion.provideInterestDeselector.
 * Its return value becomes the binding once it passes a null check, which throws
 * NullPointerException on null.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestDeselector;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.SetInterestSelectedUseCaseImpl;

import java.util.Optional;

public final class OverridableInterestDeselectorFactory implements dagger.internal.Factory<InterestDeselector> {
  private final dagger.internal.Provider<Optional<InterestDeselector>> overrideProvider;

  private final dagger.internal.Provider<SetInterestSelectedUseCaseImpl> defaultProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(), so constructing the factory
   * creates no use case.
   */
  private OverridableInterestDeselectorFactory(
      dagger.internal.Provider<Optional<InterestDeselector>> overrideProvider,
      dagger.internal.Provider<SetInterestSelectedUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterestDeselector get() {
    return provideInterestDeselector(overrideProvider.get(), defaultProvider.get());
  }

  public static InterestDeselector provideInterestDeselector(
      Optional<InterestDeselector> override, SetInterestSelectedUseCaseImpl defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideInterestDeselector(override, defaultUseCase));
  }
}
