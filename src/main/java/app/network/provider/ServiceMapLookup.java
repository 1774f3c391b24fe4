package app.network.provider;

import java.util.Map;

import nv.x_2;

import vt.c_2;
import vt.f_2;

public final class ServiceMapLookup implements c_2<x_2> {
  /**
   * Works like ClientMapLookup, but returns an x_2 service by flavor name.
   */
  public static x_2 lookup(Map<String, x_2> serviceFlavor,
      String nonProductionFlavor){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideService(serviceFlavor, nonProductionFlavor));
  }
}
