package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Every get() requests both the optional override and the default implementation from their
 * providers.
 */
public final class AddCurrentInterestUseCaseFactory implements c_2<AddCurrentInterestUseCase> {
  private final g_2<Optional<AddCurrentInterestUseCase>> overrideProvider;

  private final g_2<AddCurrentInterestUseCaseImpl> defaultProvider;

  private AddCurrentInterestUseCaseFactory(g_2<Optional<AddCurrentInterestUseCase>> overrideProvider,
      g_2<AddCurrentInterestUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AddCurrentInterestUseCase get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static helper that passes the override and the default straight to the module method and wraps
   * the result with f_2.d.
   */
  public static AddCurrentInterestUseCase createOverridden(
      Optional<AddCurrentInterestUseCase> override, AddCurrentInterestUseCaseImpl defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideAddCurrentInterestUseCase(override, defaultImpl));
  }
}
