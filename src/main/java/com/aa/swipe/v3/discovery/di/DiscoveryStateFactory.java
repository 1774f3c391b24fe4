/*
 * Dagger factory for UpdateInterstitials. Each get() reads the Optional override and a
 * RefreshInterstitialsUseCase, then UseCaseModule.Companion.overrideUseCaseD picks what to return,
 * after a null check.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.RefreshInterstitialsUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryStateFactory implements Factory<UpdateInterstitials> {
  private final Provider<Optional<UpdateInterstitials>> overrideProvider;

  private final Provider<RefreshInterstitialsUseCase> defaultProvider;

  private DiscoveryStateFactory(Provider<Optional<UpdateInterstitials>> overrideProvider,
      Provider<RefreshInterstitialsUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public UpdateInterstitials get() {
    // Both providers are called on every get(), including when the override holds a value.
    return provideUpdateInterstitials(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the choice can be made with values already at hand and no factory instance is
   * needed.
   */
  public static UpdateInterstitials provideUpdateInterstitials(
      Optional<UpdateInterstitials> override, RefreshInterstitialsUseCase refreshUseCase) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseD(override, refreshUseCase));
  }
}
