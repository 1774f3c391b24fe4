package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DiscoverySwipeEnabledUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck;
import java.util.Optional;

/**
 * Yields a SwipeEligibilityCheck. The choice between the optional override and
 * DiscoverySwipeEnabledUseCase is made in provideSwipeEligibilityCheck.
 */
public final class OverridableFilterUseCaseFactory implements vt.c_2<SwipeEligibilityCheck> {
  private final vt.g_2<Optional<SwipeEligibilityCheck>> overrideProvider;

  private final vt.g_2<DiscoverySwipeEnabledUseCase> defaultProvider;

  private OverridableFilterUseCaseFactory(vt.g_2<Optional<SwipeEligibilityCheck>> overrideProvider,
      vt.g_2<DiscoverySwipeEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SwipeEligibilityCheck get() {
    // Override and default are each fetched on every call, in that order. An empty Optional is
    // passed along as is.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static SwipeEligibilityCheck newInstance(Optional<SwipeEligibilityCheck> override,
      DiscoverySwipeEnabledUseCase defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideSwipeEligibilityCheck(override, defaultImpl));
  }
}
