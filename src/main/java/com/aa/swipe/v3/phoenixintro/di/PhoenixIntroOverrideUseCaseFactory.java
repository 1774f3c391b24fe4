package com.aa.swipe.v3.phoenixintro.di;

import com.aa.swipe.v3.phoenixintro.domain.usecase.SocialAndDatingIntentUseCase;
import com.aa.swipe.v3.phoenixintro.domain.usecase.UpdateDatingIntentUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies UpdateDatingIntentUseCase, with SocialAndDatingIntentUseCase as the fallback
 * implementation handed to the module.
 */
public final class PhoenixIntroOverrideUseCaseFactory implements c_2<UpdateDatingIntentUseCase> {
  private final g_2<Optional<UpdateDatingIntentUseCase>> overrideProvider;

  private final g_2<SocialAndDatingIntentUseCase> defaultProvider;

  private PhoenixIntroOverrideUseCaseFactory(
      g_2<Optional<UpdateDatingIntentUseCase>> overrideProvider,
      g_2<SocialAndDatingIntentUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public UpdateDatingIntentUseCase get() {
    // Both get() calls run before the module is consulted, so the default is always built.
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
    // PhoenixIntroModule picks between override and default; the result then passes through f_2.d.
    return f_2.d(PhoenixIntroModule.Companion.provideUpdateDatingIntentUseCase(overrideUseCase, defaultUseCase));
  }
}
