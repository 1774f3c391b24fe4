/*
 * Picks the DebugHeaderInterceptor for a flavor by passing the map and flavor name to
 * FlavorNetworkModule; a null result makes checkNotNullFromProvides throw NullPointerException.
 */
package app.network.provider;

import java.util.Map;

import app.interceptors.DebugHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugHeaderInterceptorMapLookup implements Factory<DebugHeaderInterceptor> {
  public static DebugHeaderInterceptor lookup(Map<String, DebugHeaderInterceptor> serviceFlavor,
      String nonProductionFlavor){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideDebugHeaderInterceptor(serviceFlavor, nonProductionFlavor));
  }
}
