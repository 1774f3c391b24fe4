package app.network.provider;

import kotlinx.serialization.json.Json;

import vt.c_2;
import vt.f_2;

public final class JsonProvider implements c_2<Json> {
  /**
   * Takes no inputs, so the Json settings come entirely from FlavorNetworkModule.
   */
  public static Json provideJson(){
    return f_2.d(FlavorNetworkModule.INSTANCE.provideJson());
  }
}
