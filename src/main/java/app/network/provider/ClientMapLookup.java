package app.network.provider;

import okhttp3.OkHttpClient;

import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientMapLookup implements Factory<OkHttpClient> {
  /**
   * Returns the one OkHttpClient for the flavor that FlavorNetworkModule picks from the map.
   */
  public static OkHttpClient lookup(Map<String, OkHttpClient> serviceFlavor,
      String nonProductionFlavor){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideClient(serviceFlavor, nonProductionFlavor));
  }
}
