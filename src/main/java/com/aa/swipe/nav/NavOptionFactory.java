package com.aa.swipe.nav;

import com.app.swipe.nav.option.BaseNavMenuOptions;
import featureflags.PhoenixFeatureProvider;

public final class NavOptionFactory implements vt.c_2<BaseNavMenuOptions> {
  private final vt.g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  private NavOptionFactory(vt.g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  @Override
  public BaseNavMenuOptions get() {
    // The provider is resolved again on every get(). Nothing is held between calls.
    return newInstance(phoenixFeatureProvider.get());
  }

  public static BaseNavMenuOptions newInstance(PhoenixFeatureProvider phoenixFeatureProvider) {
    return vt.f_2.d(NavProvidersModule.INSTANCE
        .createNavOption(phoenixFeatureProvider));
  }
}
