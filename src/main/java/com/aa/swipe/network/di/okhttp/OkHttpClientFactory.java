/*
 * Supplies an AuthHeaderInterceptor built by OkHttpModule.provideAuthInterceptor from a
 * TokenStore, an R8.b_2 value and a SessionProvider. Each get call pulls all three from their
 * providers and passes them to the static method, which throws if the module returns null.
 */
package com.aa.swipe.network.di.okhttp;

import com.elvodex.network.id.SessionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network.interceptors.AuthHeaderInterceptor;
import token.TokenStore;

public final class OkHttpClientFactory implements Factory<AuthHeaderInterceptor> {
  private final Provider<TokenStore> credentialsManagerProvider;

  private final Provider<R8.b_2> networkConfigProvider;

  private final Provider<SessionProvider> appIdProvider;

  private OkHttpClientFactory(Provider<TokenStore> credentialsManagerProvider,
      Provider<R8.b_2> networkConfigProvider, Provider<SessionProvider> appIdProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    // Providers are read in field order on every call and nothing is cached here, so whether calls
    // share an interceptor depends on the providers and the module.
    return provideAuthInterceptor(credentialsManagerProvider.get(), networkConfigProvider.get(), appIdProvider.get());
  }

  /**
   * Callable directly with ready objects, bypassing the three providers.
   */
  public static AuthHeaderInterceptor provideAuthInterceptor(TokenStore credentialsManager, R8.b_2 networkConfig, SessionProvider appId) {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideAuthInterceptor(credentialsManager, networkConfig, appId));
  }
}
