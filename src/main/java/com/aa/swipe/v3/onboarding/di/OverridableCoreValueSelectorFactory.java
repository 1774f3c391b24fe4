/*
 * Supplies a CoreValueSelector to Dagger. get() resolves the optional override and the
 * DefaultCoreValueSelector, and provideCoreValueSelector passes both to
 * OnboardingModule.Companion, whose return value becomes the result. A null from the module throws
 * NullPointerException instead of entering the graph.
 */
package com.aa.swipe.v3.onboarding.di;

import app.onboarding.corevalues.CoreValueSelector;
import app.onboarding.corevalues.DefaultCoreValueSelector;

import java.util.Optional;

public final class OverridableCoreValueSelectorFactory implements dagger.internal.Factory<CoreValueSelector> {
  private final dagger.internal.Provider<Optional<CoreValueSelector>> overrideProvider;

  private final dagger.internal.Provider<DefaultCoreValueSelector> defaultProvider;

  private OverridableCoreValueSelectorFactory(dagger.internal.Provider<Optional<CoreValueSelector>> overrideProvider,
      dagger.internal.Provider<DefaultCoreValueSelector> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CoreValueSelector get() {
    return provideCoreValueSelector(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Being static, it can be called with already-built instances, bypassing the providers. The
   * parameter named defaultUseCase carries the DefaultCoreValueSelector.
   */
  public static CoreValueSelector provideCoreValueSelector(Optional<CoreValueSelector> override,
      DefaultCoreValueSelector defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideCoreValueSelector(override, defaultUseCase));
  }
}
