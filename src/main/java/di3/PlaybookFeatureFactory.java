package di3;

import com.aa.swipe.evvetra.feature.domain.Flag;

import features.ChivalryFeatureProvider;
import features.PhoenixFeatureProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the Flag that DiModule.provideHomeFeatureProvider builds from both feature providers.
 * Both providers are read on each get().
 */
public final class PlaybookFeatureFactory implements c_2<Flag> {
  private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final g_2<ChivalryFeatureProvider> dramerenFeatureProvider;

  private PlaybookFeatureFactory(g_2<PhoenixFeatureProvider> phoenixFeatureProvider,
      g_2<ChivalryFeatureProvider> dramerenFeatureProvider) {
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
  }

  @Override
  public Flag get() {
    return providePlaybookFeature(phoenixFeatureProvider.get(), dramerenFeatureProvider.get());
  }

  public static Flag providePlaybookFeature(PhoenixFeatureProvider phoenixFeatureProvider,
      ChivalryFeatureProvider dramerenFeatureProvider) {
    return f_2.d(DiModule.INSTANCE.provideHomeFeatureProvider(phoenixFeatureProvider, dramerenFeatureProvider));
  }
}
