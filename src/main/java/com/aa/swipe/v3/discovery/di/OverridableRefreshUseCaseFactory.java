package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.ExposureCheck;
import com.aa.swipe.v3.discovery.domain.usecase.ProfileBadgeStripEnabledUseCase;
import java.util.Optional;

/**
 * Yields an ExposureCheck from either the optional override or ProfileBadgeStripEnabledUseCase.
 * The selection happens in provideExposureCheck.
 */
public final class OverridableRefreshUseCaseFactory implements vt.c_2<ExposureCheck> {
  private final vt.g_2<Optional<ExposureCheck>> overrideProvider;

  private final vt.g_2<ProfileBadgeStripEnabledUseCase> defaultProvider;

  private OverridableRefreshUseCaseFactory(vt.g_2<Optional<ExposureCheck>> overrideProvider,
      vt.g_2<ProfileBadgeStripEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ExposureCheck get() {
    // Override first, then default, and both are fetched every time, so the default is obtained
    // even when unused.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static ExposureCheck newInstance(Optional<ExposureCheck> override,
      ProfileBadgeStripEnabledUseCase defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideExposureCheck(override, defaultImpl));
  }
}
