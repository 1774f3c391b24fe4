/*
 * Static lookup that asks FlavorNetworkModule to pick an ApiConfiguration from the per-flavor map;
 * checkNotNullFromProvides throws NullPointerException when the module returns null.
 */
package app.network.provider;

import java.util.Map;

import app.config.ApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiConfigurationMapLookup implements Factory<ApiConfiguration> {
  public static ApiConfiguration lookup(Map<String, ApiConfiguration> serviceFlavor,
      String nonProductionFlavor){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideApiConfiguration(serviceFlavor, nonProductionFlavor));
  }
}
