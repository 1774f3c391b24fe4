/*
 * Supplies GetNextOnboardingStateUseCase to Dagger. Each get reads an optional override and a
 * GetNextOnboardingStepUseCaseImpl default, and createOverridden passes both to
 * OnboardingModule.Companion.provideGetNextOnboardingStateUseCase. That module method chooses the
 * result, and checkNotNullFromProvides rejects a null one with NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStateUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStepUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetNextOnboardingStateUseCaseFactory implements Factory<GetNextOnboardingStateUseCase> {
  private final Provider<Optional<GetNextOnboardingStateUseCase>> overrideProvider;

  /**
   * Supplies the default as the concrete GetNextOnboardingStepUseCaseImpl type; the module method
   * receives it as its second argument.
   */
  private final Provider<GetNextOnboardingStepUseCaseImpl> defaultProvider;

  private GetNextOnboardingStateUseCaseFactory(
      Provider<Optional<GetNextOnboardingStateUseCase>> overrideProvider,
      Provider<GetNextOnboardingStepUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetNextOnboardingStateUseCase get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static GetNextOnboardingStateUseCase createOverridden(
      Optional<GetNextOnboardingStateUseCase> override, GetNextOnboardingStepUseCaseImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideGetNextOnboardingStateUseCase(override, defaultImpl));
  }
}
