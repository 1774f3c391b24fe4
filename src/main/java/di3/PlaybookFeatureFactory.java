/*
 * Dagger factory for the Flag that DiModule.provideHomeFeatureProvider builds from a
 * PhoenixFeatureProvider and a DramerenFeatureProvider.
 */
package di3;

import com.aa.swipe.evvetra.feature.domain.Flag;

import app.featureflags.DramerenFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaybookFeatureFactory implements Factory<Flag> {
  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

  private PlaybookFeatureFactory(Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider) {
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
  }

  @Override
  public Flag get() {
    // Both feature providers are resolved on each get(), Phoenix first; nothing is cached.
    return providePlaybookFeature(phoenixFeatureProvider.get(), dramerenFeatureProvider.get());
  }

  public static Flag providePlaybookFeature(PhoenixFeatureProvider phoenixFeatureProvider,
      DramerenFeatureProvider dramerenFeatureProvider) {
    // Arguments go to the module in the same order, Phoenix provider then Drameren provider, and a
    // null result throws.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideHomeFeatureProvider(phoenixFeatureProvider, dramerenFeatureProvider));
  }
}
