package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStateUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStepUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default type is GetNextOnboardingStepUseCaseImpl, while the factory yields
 * GetNextOnboardingStateUseCase; the module method connects the two.
 */
public final class GetNextOnboardingStateUseCaseFactory implements c_2<GetNextOnboardingStateUseCase> {
  private final g_2<Optional<GetNextOnboardingStateUseCase>> overrideProvider;

  private final g_2<GetNextOnboardingStepUseCaseImpl> defaultProvider;

  private GetNextOnboardingStateUseCaseFactory(
      g_2<Optional<GetNextOnboardingStateUseCase>> overrideProvider,
      g_2<GetNextOnboardingStepUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetNextOnboardingStateUseCase get() {
    // The override and the default are both fetched on every call, whether or not the override is
    // present.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static GetNextOnboardingStateUseCase createOverridden(
      Optional<GetNextOnboardingStateUseCase> override, GetNextOnboardingStepUseCaseImpl defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideGetNextOnboardingStateUseCase(override, defaultImpl));
  }
}
