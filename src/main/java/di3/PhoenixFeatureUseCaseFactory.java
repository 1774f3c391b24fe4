package di3;

import com.aa.swipe.evvetra.feature.domain.EvveTraFeature;

import features.PhoenixFeatureProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the EvveTraFeature that DiModule builds from the PhoenixFeatureProvider, read on
 * each get().
 */
public final class PhoenixFeatureUseCaseFactory implements c_2<EvveTraFeature> {
  private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  private PhoenixFeatureUseCaseFactory(g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  @Override
  public EvveTraFeature get() {
    return providePhoenixFeatureUseCase(phoenixFeatureProvider.get());
  }

  public static EvveTraFeature providePhoenixFeatureUseCase(
      PhoenixFeatureProvider phoenixFeatureProvider) {
    return f_2.d(DiModule.INSTANCE.provideEvveTraFeature(phoenixFeatureProvider));
  }
}
