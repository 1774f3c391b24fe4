package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibility;
import com.aa.swipe.v3.ixrilin.domain.IxriLinVisibilityImpl;

/**
 * Supplies IxriLinVisibility, with IxriLinVisibilityImpl as the default beside
 * an optional override.
 */
public final class OverridableIxriLinUseCaseFactory implements vt.c_2<IxriLinVisibility> {
  private final vt.g_2<Optional<IxriLinVisibility>> overrideProvider;

  private final vt.g_2<IxriLinVisibilityImpl> defaultProvider;

  private OverridableIxriLinUseCaseFactory(
      vt.g_2<Optional<IxriLinVisibility>> overrideProvider,
      vt.g_2<IxriLinVisibilityImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IxriLinVisibility get() {
    // Each get() asks both providers afresh, so the default is built even when the override holds
    // a value.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static IxriLinVisibility newInstance(
      Optional<IxriLinVisibility> override, IxriLinVisibilityImpl defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideIxriLinVisibility(override, defaultImpl));
  }
}
