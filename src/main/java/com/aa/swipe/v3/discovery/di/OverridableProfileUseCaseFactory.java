/*
 * Supplies DecisionUseCase for injection. It passes an optional override and a default
 * DecisionUseCaseImpl to UseCaseModule.Companion.overrideProfileUseCase and rejects a null result.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase;
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCaseImpl;

public final class OverridableProfileUseCaseFactory implements dagger.internal.Factory<DecisionUseCase> {
  private final dagger.internal.Provider<Optional<DecisionUseCase>> overrideProvider;

  private final dagger.internal.Provider<DecisionUseCaseImpl> defaultProvider;

  private OverridableProfileUseCaseFactory(dagger.internal.Provider<Optional<DecisionUseCase>> overrideProvider,
      dagger.internal.Provider<DecisionUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DecisionUseCase get() {
    // Runs per request with fresh provider values, so the default DecisionUseCaseImpl is obtained
    // on every call, whether or not an override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DecisionUseCase newInstance(Optional<DecisionUseCase> override,
      DecisionUseCaseImpl defaultUseCase) {
    // Throws NullPointerException when overrideProfileUseCase returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideProfileUseCase(override, defaultUseCase));
  }
}
