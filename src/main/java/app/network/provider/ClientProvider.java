package app.network.provider;

import Cu.E_2;

import app.http.ClientConfiguration;
import app.http.ClientInterceptor;
import app.interceptors.BaseUrlInterceptor;
import app.interceptors.DebugHeaderInterceptor;

import vt.c_2;
import vt.f_2;

public final class ClientProvider implements c_2<E_2> {
  /**
   * Static builder for the E_2. The configuration and all three interceptors go to NetworkModule
   * in this argument order.
   */
  public static E_2 provideClient(ClientConfiguration configuration,
      BaseUrlInterceptor baseUrlInterceptor, DebugHeaderInterceptor debugHeaderInterceptor,
      ClientInterceptor interceptor){
    return f_2.d(NetworkModule.INSTANCE.provideClient(configuration, baseUrlInterceptor, debugHeaderInterceptor, interceptor));
  }
}
