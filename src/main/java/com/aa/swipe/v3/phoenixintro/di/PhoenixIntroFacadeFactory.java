/*
 * Dagger factory that yields a SeekGenderUseCase. get pulls an optional override and a
 * SeekGenderUseCaseImpl from its two providers and hands both to the static provideFacade.
 * provideFacade delegates the choice to PhoenixIntroModule.Companion.provideIntroStatusUseCase and
 * rejects a null result.
 */
package com.aa.swipe.v3.phoenixintro.di;

import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCase;
import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCaseImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhoenixIntroFacadeFactory implements Factory<SeekGenderUseCase> {
  private final Provider<Optional<SeekGenderUseCase>> overrideProvider;

  private final Provider<SeekGenderUseCaseImpl> defaultProvider;

  private PhoenixIntroFacadeFactory(Provider<Optional<SeekGenderUseCase>> overrideProvider,
      Provider<SeekGenderUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SeekGenderUseCase get() {
    // Both providers are asked on every call, so the default implementation is requested even when
    // an override is present.
    return provideFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   * @return Use case.
   */
  public static SeekGenderUseCase provideFacade(Optional<SeekGenderUseCase> overrideUseCase,
      SeekGenderUseCaseImpl defaultUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PhoenixIntroModule.Companion.provideIntroStatusUseCase(overrideUseCase, defaultUseCase));
  }
}
