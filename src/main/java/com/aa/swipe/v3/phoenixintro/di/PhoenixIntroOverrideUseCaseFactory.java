/*
 * Dagger factory for UpdateDatingIntentUseCase. get resolves an Optional override and a
 * SocialAndDatingIntentUseCase default from its providers, and the static provideOverrideUseCase
 * hands them to PhoenixIntroModule.Companion.provideUpdateDatingIntentUseCase. The static method
 * can also be called directly with already-built arguments, bypassing the providers.
 */
package com.aa.swipe.v3.phoenixintro.di;

import com.aa.swipe.v3.phoenixintro.domain.usecase.SocialAndDatingIntentUseCase;
import com.aa.swipe.v3.phoenixintro.domain.usecase.UpdateDatingIntentUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhoenixIntroOverrideUseCaseFactory implements Factory<UpdateDatingIntentUseCase> {
  private final Provider<Optional<UpdateDatingIntentUseCase>> overrideProvider;

  private final Provider<SocialAndDatingIntentUseCase> defaultProvider;

  private PhoenixIntroOverrideUseCaseFactory(
      Provider<Optional<UpdateDatingIntentUseCase>> overrideProvider,
      Provider<SocialAndDatingIntentUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public UpdateDatingIntentUseCase get() {
    // Each call resolves both providers anew, so the default is requested whether or not the
    // override is present, and no result is cached here.
    return provideOverrideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   * @return Use case.
   */
  public static UpdateDatingIntentUseCase provideOverrideUseCase(
      Optional<UpdateDatingIntentUseCase> overrideUseCase,
      SocialAndDatingIntentUseCase defaultUseCase) {
    // PhoenixIntroModule picks between override and default; the result then passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(PhoenixIntroModule.Companion.provideUpdateDatingIntentUseCase(overrideUseCase, defaultUseCase));
  }
}
