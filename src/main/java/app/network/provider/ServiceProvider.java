/*
 * Builds the Retrofit service through NetworkModule from a converter factory, an OkHttpClient and
 * an ApiConfiguration; a null result throws NullPointerException.
 */
package app.network.provider;

import okhttp3.OkHttpClient;

import app.config.ApiConfiguration;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<Retrofit> {
  public static Retrofit provideService(retrofit2.Converter.Factory json, OkHttpClient client, ApiConfiguration configuration){
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideService(json, client, configuration));
  }
}
