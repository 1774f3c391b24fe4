/*
 * Supplies the kotlinx Json instance from FlavorNetworkModule, rejecting a null result with
 * NullPointerException.
 */
package app.network.provider;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonProvider implements Factory<Json> {
  public static Json provideJson(){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideJson());
  }
}
