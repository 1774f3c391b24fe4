package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase;
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCaseImpl;

/**
 * Supplies DecisionUseCase from an optional override, with DecisionUseCaseImpl as the default.
 */
public final class OverridableProfileUseCaseFactory implements vt.c_2<DecisionUseCase> {
  private final vt.g_2<Optional<DecisionUseCase>> overrideProvider;

  private final vt.g_2<DecisionUseCaseImpl> defaultProvider;

  private OverridableProfileUseCaseFactory(vt.g_2<Optional<DecisionUseCase>> overrideProvider,
      vt.g_2<DecisionUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DecisionUseCase get() {
    // The default implementation is requested every time, whether or not an override is bound.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DecisionUseCase newInstance(Optional<DecisionUseCase> override,
      DecisionUseCaseImpl defaultUseCase) {
    return vt.f_2.d(UseCaseModule.Companion.provideDecisionUseCase(override, defaultUseCase));
  }
}
