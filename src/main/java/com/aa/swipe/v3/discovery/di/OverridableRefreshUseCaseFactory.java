/*
 * Provides an ExposureCheck by passing an optional override and a ProfileBadgeStripEnabledUseCase
 * to UseCaseModule.Companion.overrideUseCaseQ. get() supplies both from providers, and newInstance
 * guards the result against null.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.ExposureCheck;
import com.aa.swipe.v3.discovery.domain.usecase.ProfileBadgeStripEnabledUseCase;
import java.util.Optional;

/**
 * Yields an ExposureCheck from either the optional override or ProfileBadgeStripEnabledUseCase.
 * The selection happens in overrideUseCaseQ.
 */
public final class OverridableRefreshUseCaseFactory implements dagger.internal.Factory<ExposureCheck> {
  private final dagger.internal.Provider<Optional<ExposureCheck>> overrideProvider;

  private final dagger.internal.Provider<ProfileBadgeStripEnabledUseCase> defaultProvider;

  private OverridableRefreshUseCaseFactory(dagger.internal.Provider<Optional<ExposureCheck>> overrideProvider,
      dagger.internal.Provider<ProfileBadgeStripEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ExposureCheck get() {
    // Java evaluates these arguments left to right, so on each call the override provider runs
    // before the default provider, and both always run.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static ExposureCheck newInstance(Optional<ExposureCheck> override,
      ProfileBadgeStripEnabledUseCase defaultImpl) {
    // checkNotNullFromProvides throws NullPointerException if overrideUseCaseQ returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseQ(override, defaultImpl));
  }
}
