package app.network.provider;

import Cu.E_2;

import java.util.Map;

import vt.c_2;
import vt.f_2;

public final class ClientMapLookup implements c_2<E_2> {
  /**
   * Returns the one E_2 for the flavor that FlavorNetworkModule picks from the map.
   */
  public static E_2 lookup(Map<String, E_2> serviceFlavor,
      String nonProductionFlavor){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideClient(serviceFlavor, nonProductionFlavor));
  }
}
