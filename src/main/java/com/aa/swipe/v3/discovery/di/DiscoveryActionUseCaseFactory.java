/*
 * Dagger factory for ShowSuperLikeTooltipUseCase. Each get() reads the Optional override and a
 * SuperLikeTooltipCheck from their providers and lets UseCaseModule.Companion.overrideUseCaseB
 * choose the result, which is null-checked before return.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.ShowSuperLikeTooltipUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.SuperLikeTooltipCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryActionUseCaseFactory implements Factory<ShowSuperLikeTooltipUseCase> {
  private final Provider<Optional<ShowSuperLikeTooltipUseCase>> overrideProvider;

  private final Provider<SuperLikeTooltipCheck> defaultProvider;

  private DiscoveryActionUseCaseFactory(
      Provider<Optional<ShowSuperLikeTooltipUseCase>> overrideProvider,
      Provider<SuperLikeTooltipCheck> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ShowSuperLikeTooltipUseCase get() {
    // Both providers are read on every call, so the default check is obtained even when an
    // override is present.
    return provideSuperLikeTooltip(overrideProvider.get(), defaultProvider.get());
  }

  public static ShowSuperLikeTooltipUseCase provideSuperLikeTooltip(
      Optional<ShowSuperLikeTooltipUseCase> override, SuperLikeTooltipCheck defaultCheck) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseB(override, defaultCheck));
  }
}
