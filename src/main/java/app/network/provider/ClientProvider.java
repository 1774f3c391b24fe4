package app.network.provider;

import okhttp3.OkHttpClient;

import app.http.ClientConfiguration;
import app.http.ClientInterceptor;
import app.interceptors.BaseUrlInterceptor;
import app.interceptors.DebugHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider implements Factory<OkHttpClient> {
  /**
   * Static builder for the OkHttpClient. The configuration and all three interceptors go to NetworkModule
   * in this argument order.
   */
  public static OkHttpClient provideClient(ClientConfiguration configuration,
      BaseUrlInterceptor baseUrlInterceptor, DebugHeaderInterceptor debugHeaderInterceptor,
      ClientInterceptor interceptor){
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClient(configuration, baseUrlInterceptor, debugHeaderInterceptor, interceptor));
  }
}
