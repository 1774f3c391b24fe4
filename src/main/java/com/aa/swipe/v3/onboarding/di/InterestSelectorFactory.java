/*
 * Supplies InterestSelector to Dagger. An optional override and a RemoveCurrentInterestUseCaseImpl
 * default are fetched on each get and passed through createOverridden to
 * OnboardingModule.Companion.provideInterestSelector. checkNotNullFromProvides throws
 * NullPointerException if that module method returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.InterestSelector;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.RemoveCurrentInterestUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterestSelectorFactory implements Factory<InterestSelector> {
  private final Provider<Optional<InterestSelector>> overrideProvider;

  private final Provider<RemoveCurrentInterestUseCaseImpl> defaultProvider;

  private InterestSelectorFactory(Provider<Optional<InterestSelector>> overrideProvider,
      Provider<RemoveCurrentInterestUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterestSelector get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Needs no factory instance because it works on plain values; an empty Optional is passed on
   * unchanged for the module method to handle.
   */
  public static InterestSelector createOverridden(Optional<InterestSelector> override,
      RemoveCurrentInterestUseCaseImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideInterestSelector(override, defaultImpl));
  }
}
