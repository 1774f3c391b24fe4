/*
 * Supplies StateProcessor to Dagger from an optional override and a StateProcessorImpl default.
 * Both are read on each get and passed through createOverridden to
 * OnboardingModule.Companion.provideStateProcessor; a null result makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessor;
import com.aa.swipe.v3.onboarding.domain.usecase.StateProcessorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StateProcessorFactory implements Factory<StateProcessor> {
  private final Provider<Optional<StateProcessor>> overrideProvider;

  private final Provider<StateProcessorImpl> defaultProvider;

  private StateProcessorFactory(Provider<Optional<StateProcessor>> overrideProvider,
      Provider<StateProcessorImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public StateProcessor get() {
    // The default provider runs on every call, before the module method picks between the two
    // values.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static StateProcessor createOverridden(Optional<StateProcessor> override,
      StateProcessorImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideStateProcessor(override, defaultImpl));
  }
}
