package app.di.providers;

import app.config.NetworkConfig;
import app.network.NetworkConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkConfigFactory implements Factory<NetworkConfigHolder> {
  private final Provider<NetworkConfig> networkConfigProvider;

  private NetworkConfigFactory(Provider<NetworkConfig> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public NetworkConfigHolder get() {
    // The field is passed as it is, not resolved, so NetworkConfig is not fetched here. This
    // compiles only because Provider<NetworkConfig> is usable as javax.inject.Provider<NetworkConfig>.
    return newInstance(networkConfigProvider);
  }

  public static NetworkConfigHolder newInstance(javax.inject.Provider<NetworkConfig> networkConfig) {
    return Preconditions.checkNotNullFromProvides(AppDataModule.INSTANCE.provideNetworkConfig(networkConfig));
  }
}
