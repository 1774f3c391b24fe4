package app.network.provider;

import java.util.Map;

import app.config.ApiConfiguration;

import vt.c_2;
import vt.f_2;

public final class ApiConfigurationMapLookup implements c_2<ApiConfiguration> {
  /**
   * This only forwards the map and flavor name. The choice among flavors is left to
   * FlavorNetworkModule.
   */
  public static ApiConfiguration lookup(Map<String, ApiConfiguration> serviceFlavor,
      String nonProductionFlavor){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideApiConfiguration(serviceFlavor, nonProductionFlavor));
  }
}
