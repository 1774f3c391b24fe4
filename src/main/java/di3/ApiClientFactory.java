package di3;

import api.ApiConfiguration;
import api.ApiConfigurationStore;

import com.elvodex.network.id.SessionProvider;
import com.aa.swipe.session.manager.SessionManager;

import app.auth.diagnostics.AuthTraceListener;

import networkconfig.NetworkConfigUpdater;

import token.TokenStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the ApiConfiguration that DiModule.provideAuthTokenManager builds from six
 * dependencies.
 */
public final class ApiClientFactory implements c_2<ApiConfiguration> {
  private final g_2<TokenStore> credentialsManagerProvider;

  private final g_2<SessionManager> sessionManagerProvider;

  private final g_2<SessionProvider> appIdProvider;

  private final g_2<NetworkConfigUpdater> networkConfigUpdaterProvider;

  private final g_2<ApiConfigurationStore> apiConfigurationStoreProvider;

  private final g_2<AuthTraceListener> authDiagnosticsProvider;

  private ApiClientFactory(g_2<TokenStore> credentialsManagerProvider,
      g_2<SessionManager> sessionManagerProvider, g_2<SessionProvider> appIdProvider,
      g_2<NetworkConfigUpdater> networkConfigUpdaterProvider,
      g_2<ApiConfigurationStore> apiConfigurationStoreProvider,
      g_2<AuthTraceListener> authDiagnosticsProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.appIdProvider = appIdProvider;
    this.networkConfigUpdaterProvider = networkConfigUpdaterProvider;
    this.apiConfigurationStoreProvider = apiConfigurationStoreProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  @Override
  public ApiConfiguration get() {
    // Each get() reads all six providers and passes them in provideApiClient's parameter order.
    return provideApiClient(credentialsManagerProvider.get(), sessionManagerProvider.get(), appIdProvider.get(), networkConfigUpdaterProvider.get(), apiConfigurationStoreProvider.get(), authDiagnosticsProvider.get());
  }

  /**
   * Static, so the value can be built from existing instances without a factory.
   */
  public static ApiConfiguration provideApiClient(TokenStore credentialsManager,
      SessionManager sessionManager, SessionProvider appId, NetworkConfigUpdater networkConfigUpdater,
      ApiConfigurationStore apiConfigurationStore, AuthTraceListener authDiagnostics) {
    return f_2.d(DiModule.INSTANCE.provideAuthTokenManager(credentialsManager, sessionManager, appId, networkConfigUpdater, apiConfigurationStore, authDiagnostics));
  }
}
