package app.di.providers;

import app.config.NetworkConfig;
import app.network.NetworkConfigHolder;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class NetworkConfigFactory implements c_2<NetworkConfigHolder> {
  private final g_2<NetworkConfig> networkConfigProvider;

  private NetworkConfigFactory(g_2<NetworkConfig> networkConfigProvider) {
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public NetworkConfigHolder get() {
    // The field is passed as it is, not resolved, so NetworkConfig is not fetched here. This
    // compiles only because g_2<NetworkConfig> is usable as au.a_2<NetworkConfig>.
    return newInstance(networkConfigProvider);
  }

  public static NetworkConfigHolder newInstance(au.a_2<NetworkConfig> networkConfig) {
    return f_2.d(AppDataModule.INSTANCE.provideNetworkConfig(networkConfig));
  }
}
