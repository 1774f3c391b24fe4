package com.aa.swipe.v3.phoenixintro.di;

import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCase;
import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCaseImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies SeekGenderUseCase, with SeekGenderUseCaseImpl as the default candidate.
 */
public final class PhoenixIntroFacadeFactory implements c_2<SeekGenderUseCase> {
  private final g_2<Optional<SeekGenderUseCase>> overrideProvider;

  private final g_2<SeekGenderUseCaseImpl> defaultProvider;

  private PhoenixIntroFacadeFactory(g_2<Optional<SeekGenderUseCase>> overrideProvider,
      g_2<SeekGenderUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SeekGenderUseCase get() {
    // The override Optional and the default instance are both obtained on each call.
    return provideFacade(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   * @return Use case.
   */
  public static SeekGenderUseCase provideFacade(Optional<SeekGenderUseCase> overrideUseCase,
      SeekGenderUseCaseImpl defaultUseCase) {
    // Selection happens in PhoenixIntroModule. Despite the method name, this provides a use case.
    return f_2.d(PhoenixIntroModule.Companion.provideSeekGenderUseCase(overrideUseCase, defaultUseCase));
  }
}
