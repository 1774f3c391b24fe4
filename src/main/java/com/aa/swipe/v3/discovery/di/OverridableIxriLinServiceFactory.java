/*
 * Supplies InterstitialEligibility by combining an optional override with a default
 * MaritalTimingVisibilityImpl through UseCaseModule.Companion.overrideTimelineDomainY. get()
 * resolves both providers, and newInstance does the combining and rejects a null result.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.ixrilin.domain.InterstitialEligibility;
import com.aa.swipe.v3.ixrilin.domain.MaritalTimingVisibilityImpl;

/**
 * Supplies InterstitialEligibility. The default is MaritalTimingVisibilityImpl, not the
 * IxriLinVisibilityImpl used for visibility.
 */
public final class OverridableIxriLinServiceFactory implements dagger.internal.Factory<InterstitialEligibility> {
  private final dagger.internal.Provider<Optional<InterstitialEligibility>> overrideProvider;

  private final dagger.internal.Provider<MaritalTimingVisibilityImpl> defaultProvider;

  private OverridableIxriLinServiceFactory(
      dagger.internal.Provider<Optional<InterstitialEligibility>> overrideProvider,
      dagger.internal.Provider<MaritalTimingVisibilityImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialEligibility get() {
    // Both inputs, the default included, are resolved on each call before overrideTimelineDomainY
    // chooses between them.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialEligibility newInstance(Optional<InterstitialEligibility> override,
      MaritalTimingVisibilityImpl defaultImpl) {
    // This uses the Y variant, while OverridableIxriLinUseCaseFactory calls the X variant for
    // IxriLinVisibility, so the two bindings stay separate.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideTimelineDomainY(override, defaultImpl));
  }
}
