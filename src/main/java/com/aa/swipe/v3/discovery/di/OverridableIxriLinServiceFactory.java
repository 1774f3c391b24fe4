package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.ixrilin.domain.InterstitialEligibility;
import com.aa.swipe.v3.ixrilin.domain.MaritalTimingVisibilityImpl;

/**
 * Supplies InterstitialEligibility. The default is MaritalTimingVisibilityImpl, not the
 * IxriLinVisibilityImpl used for visibility.
 */
public final class OverridableIxriLinServiceFactory implements vt.c_2<InterstitialEligibility> {
  private final vt.g_2<Optional<InterstitialEligibility>> overrideProvider;

  private final vt.g_2<MaritalTimingVisibilityImpl> defaultProvider;

  private OverridableIxriLinServiceFactory(
      vt.g_2<Optional<InterstitialEligibility>> overrideProvider,
      vt.g_2<MaritalTimingVisibilityImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialEligibility get() {
    // Both providers are resolved on every call.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialEligibility newInstance(Optional<InterstitialEligibility> override,
      MaritalTimingVisibilityImpl defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideInterstitialEligibility(override, defaultImpl));
  }
}
