package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessor;
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessorImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Fetches both the optional override and the StateProcessorImpl default on every get().
 */
public final class StateProcessorFactory implements c_2<StateProcessor> {
  private final g_2<Optional<StateProcessor>> overrideProvider;

  private final g_2<StateProcessorImpl> defaultProvider;

  private StateProcessorFactory(g_2<Optional<StateProcessor>> overrideProvider,
      g_2<StateProcessorImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public StateProcessor get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so tests or callers can build one from plain values without providers.
   */
  public static StateProcessor createOverridden(Optional<StateProcessor> override,
      StateProcessorImpl defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideStateProcessor(override, defaultImpl));
  }
}
