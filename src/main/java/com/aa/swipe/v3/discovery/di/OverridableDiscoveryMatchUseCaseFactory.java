/*
 * Supplies the SendPendingDiscoveryLikeUseCase binding. It passes an optional override and a
 * default SendDiscoveryLikeUseCase to UseCaseModule.Companion.overrideUseCaseV, which decides what
 * is returned.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.SendDiscoveryLikeUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.SendPendingDiscoveryLikeUseCase;

public final class OverridableDiscoveryMatchUseCaseFactory implements dagger.internal.Factory<SendPendingDiscoveryLikeUseCase> {
  private final dagger.internal.Provider<Optional<SendPendingDiscoveryLikeUseCase>> overrideProvider;

  private final dagger.internal.Provider<SendDiscoveryLikeUseCase> defaultProvider;

  private OverridableDiscoveryMatchUseCaseFactory(
      dagger.internal.Provider<Optional<SendPendingDiscoveryLikeUseCase>> overrideProvider,
      dagger.internal.Provider<SendDiscoveryLikeUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SendPendingDiscoveryLikeUseCase get() {
    // Each get() asks both providers afresh, so the default use case is obtained even if the
    // Optional holds an override. Nothing is stored between calls.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static SendPendingDiscoveryLikeUseCase newInstance(
      Optional<SendPendingDiscoveryLikeUseCase> override, SendDiscoveryLikeUseCase defaultUseCase) {
    // A null result from overrideUseCaseV throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseV(override, defaultUseCase));
  }
}
