package app.network.provider;

import java.util.Map;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceMapLookup implements Factory<Retrofit> {
  /**
   * Works like ClientMapLookup, but returns an Retrofit service by flavor name.
   */
  public static Retrofit lookup(Map<String, Retrofit> serviceFlavor,
      String nonProductionFlavor){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideService(serviceFlavor, nonProductionFlavor));
  }
}
