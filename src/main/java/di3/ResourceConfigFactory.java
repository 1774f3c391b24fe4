package di3;

import android.content.res.Resources;

import app.config3.ConfigSource;

import networkconfig.NetworkConfig;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the ConfigSource that DiModule builds from app Resources and the NetworkConfig.
 */
public final class ResourceConfigFactory implements c_2<ConfigSource> {
  private final g_2<Resources> resourcesProvider;

  private final g_2<NetworkConfig> networkConfigProvider;

  private ResourceConfigFactory(g_2<Resources> resourcesProvider,
      g_2<NetworkConfig> networkConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public ConfigSource get() {
    return provideResourceConfig(resourcesProvider.get(), networkConfigProvider.get());
  }

  public static ConfigSource provideResourceConfig(Resources resources, NetworkConfig networkConfig) {
    return f_2.d(DiModule.INSTANCE.provideNetworkConfiguration(resources, networkConfig));
  }
}
