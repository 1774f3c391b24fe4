/*
 * Supplies IxriLinVisibility for injection. get() pulls an optional override and a default
 * IxriLinVisibilityImpl, and newInstance hands both to
 * UseCaseModule.Companion.overrideTimelineDomainX, throwing NullPointerException if it returns
 * null.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibility;
import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibilityImpl;

/**
 * Supplies IxriLinVisibility, with IxriLinVisibilityImpl as the default beside
 * an optional override.
 */
public final class OverridableIxriLinUseCaseFactory implements dagger.internal.Factory<IxriLinVisibility> {
  private final dagger.internal.Provider<Optional<IxriLinVisibility>> overrideProvider;

  private final dagger.internal.Provider<IxriLinVisibilityImpl> defaultProvider;

  private OverridableIxriLinUseCaseFactory(
      dagger.internal.Provider<Optional<IxriLinVisibility>> overrideProvider,
      dagger.internal.Provider<IxriLinVisibilityImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IxriLinVisibility get() {
    // Nothing is cached: each request gets fresh provider results, and the default is requested
    // even when the override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static IxriLinVisibility newInstance(
      Optional<IxriLinVisibility> override, IxriLinVisibilityImpl defaultImpl) {
    // The Optional is forwarded as is; this factory never checks whether it is empty.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideTimelineDomainX(override, defaultImpl));
  }
}
