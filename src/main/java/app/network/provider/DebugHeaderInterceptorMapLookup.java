package app.network.provider;

import java.util.Map;

import app.interceptors.DebugHeaderInterceptor;

import vt.c_2;
import vt.f_2;

public final class DebugHeaderInterceptorMapLookup implements c_2<DebugHeaderInterceptor> {
  /**
   * The map and flavor name are passed unchanged to FlavorNetworkModule, which returns the
   * interceptor.
   */
  public static DebugHeaderInterceptor lookup(Map<String, DebugHeaderInterceptor> serviceFlavor,
      String nonProductionFlavor){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideDebugHeaderInterceptor(serviceFlavor, nonProductionFlavor));
  }
}
