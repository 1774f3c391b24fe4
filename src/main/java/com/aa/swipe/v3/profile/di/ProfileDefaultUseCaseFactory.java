package com.aa.swipe.v3.profile.di;

import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase;
import com.app.swipe.v3.common.usecases.PhoenixProfileLayoutId;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Has no override provider; only a PhoenixProfileLayoutId feeds the layout config.
 */
public final class ProfileDefaultUseCaseFactory implements c_2<GetProfileLayoutConfigUseCase> {
  private final g_2<PhoenixProfileLayoutId> defaultProvider;

  private ProfileDefaultUseCaseFactory(g_2<PhoenixProfileLayoutId> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileLayoutConfigUseCase get() {
    return provideDefaultUseCase(defaultProvider.get());
  }

  /**
   * @param defaultUseCase Default implementation.
   */
  public static GetProfileLayoutConfigUseCase provideDefaultUseCase(
      PhoenixProfileLayoutId defaultUseCase) {
    // Despite its name, defaultUseCase is a PhoenixProfileLayoutId and goes straight to
    // ProfileModule.
    return f_2.d(ProfileModule.Companion.provideGetProfileLayoutConfigUseCase(defaultUseCase));
  }
}
