/*
 * Selects the KeyValueStore for the given flavor name from the map via FlavorNetworkModule;
 * checkNotNullFromProvides rejects a null result.
 */
package app.network.provider;

import java.util.Map;

import storage.secure.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyValueStoreMapLookup implements Factory<KeyValueStore> {
  public static KeyValueStore lookup(Map<String, KeyValueStore> serviceFlavor,
      String nonProductionFlavor){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideKeyValueStore(serviceFlavor, nonProductionFlavor));
  }
}
