package app.network.provider;

import kotlinx.serialization.json.Json;

import vt.c_2;
import vt.f_2;

public final class JsonSerializerProvider implements c_2<nv.h_2.a_2> {
  /**
   * Turns a ready Json instance into the converter factory that ServiceProvider takes.
   */
  public static nv.h_2.a_2 provideSerializer(Json json){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideConverterFactory(json));
  }
}
