/*
 * Dagger factory for the ApiConfiguration that DiModule.provideAuthTokenManager builds from six
 * dependencies: token store, session manager, SessionProvider, network config updater,
 * configuration store and auth trace listener. get() resolves all six providers and hands them to
 * the static provideApiClient, which can also be called with values already resolved.
 */
package di3;

import api.ApiConfiguration;
import api.ApiConfigurationStore;

import com.elvodex.network.id.SessionProvider;
import com.aa.swipe.session.manager.SessionManager;

import app.auth.diagnostics.AuthTraceListener;

import com.aa.swipe.api.network.di.NetworkConfigUpdater;

import token.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiClientFactory implements Factory<ApiConfiguration> {
  /**
   * Field names here do not match their types: this one yields a TokenStore, and appIdProvider
   * yields a SessionProvider.
   */
  private final Provider<TokenStore> credentialsManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionProvider> appIdProvider;

  private final Provider<NetworkConfigUpdater> networkConfigUpdaterProvider;

  private final Provider<ApiConfigurationStore> apiConfigurationStoreProvider;

  private final Provider<AuthTraceListener> authDiagnosticsProvider;

  private ApiClientFactory(Provider<TokenStore> credentialsManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SessionProvider> appIdProvider,
      Provider<NetworkConfigUpdater> networkConfigUpdaterProvider,
      Provider<ApiConfigurationStore> apiConfigurationStoreProvider,
      Provider<AuthTraceListener> authDiagnosticsProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appIdProvider = appIdProvider;
    this.networkConfigUpdaterProvider = networkConfigUpdaterProvider;
    this.apiConfigurationStoreProvider = apiConfigurationStoreProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  @Override
  public ApiConfiguration get() {
    // Providers are resolved left to right in parameter order each time get() runs, and one that
    // throws stops the build before DiModule is called.
    return provideApiClient(credentialsManagerProvider.get(), sessionManagerProvider.get(), appIdProvider.get(), networkConfigUpdaterProvider.get(), apiConfigurationStoreProvider.get(), authDiagnosticsProvider.get());
  }

  public static ApiConfiguration provideApiClient(TokenStore credentialsManager,
      SessionManager sessionManager, SessionProvider appId, NetworkConfigUpdater networkConfigUpdater,
      ApiConfigurationStore apiConfigurationStore, AuthTraceListener authDiagnostics) {
    // A null from the module fails here rather than being returned.
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideAuthTokenManager(credentialsManager, sessionManager, appId, networkConfigUpdater, apiConfigurationStore, authDiagnostics));
  }
}
