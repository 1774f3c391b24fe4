package app.network.provider;

import java.util.Map;

import storage.secure.KeyValueStore;

import vt.c_2;
import vt.f_2;

public final class KeyValueStoreMapLookup implements c_2<KeyValueStore> {
  /**
   * Forwards the whole flavor map and name, and selection happens in FlavorNetworkModule.
   */
  public static KeyValueStore lookup(Map<String, KeyValueStore> serviceFlavor,
      String nonProductionFlavor){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideKeyValueStore(serviceFlavor, nonProductionFlavor));
  }
}
