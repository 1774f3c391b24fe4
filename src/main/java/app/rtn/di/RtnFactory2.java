package app.rtn.di;

import com.aa.swipe.realtime.GetInterestedEventsUseCase;

import featureflags.PhoenixFeatureProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Holds a module instance and calls createRtn on it, rather than using a static module object.
 */
public final class RtnFactory2 implements c_2<GetInterestedEventsUseCase> {
  private final RtnFactory module;

  private final g_2<PhoenixFeatureProvider> featureProvider;

  private RtnFactory2(RtnFactory module, g_2<PhoenixFeatureProvider> featureProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
  }

  public static GetInterestedEventsUseCase create(RtnFactory module,
      PhoenixFeatureProvider feature) {
    return f_2.d(module.createRtn(feature));
  }

  @Override
  public GetInterestedEventsUseCase get() {
    // The feature provider is resolved on each call; the module is fixed at construction.
    return create(module, featureProvider.get());
  }
}
