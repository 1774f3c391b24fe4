/*
 * Dagger factory for the ConfigSource that DiModule.provideNetworkConfiguration builds from
 * Android Resources and a NetworkConfig.
 */
package di3;

import android.content.res.Resources;

import app.config3.ConfigSource;

import com.aa.swipe.api.NetworkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResourceConfigFactory implements Factory<ConfigSource> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private ResourceConfigFactory(Provider<Resources> resourcesProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public ConfigSource get() {
    // Resources are fetched before the NetworkConfig, both on every get(); the factory stores
    // nothing.
    return provideResourceConfig(resourcesProvider.get(), networkConfigProvider.get());
  }

  public static ConfigSource provideResourceConfig(Resources resources, NetworkConfig networkConfig) {
    // A null ConfigSource from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideNetworkConfiguration(resources, networkConfig));
  }
}
