/*
 * Turns a kotlinx Json instance into a Retrofit converter factory through FlavorNetworkModule; a
 * null factory raises NullPointerException.
 */
package app.network.provider;

import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonSerializerProvider implements Factory<retrofit2.Converter.Factory> {
  public static retrofit2.Converter.Factory provideSerializer(Json json){
    return Preconditions.checkNotNullFromProvides(FlavorNetworkModule.INSTANCE.provideConverterFactory(json));
  }
}
