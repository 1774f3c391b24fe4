package com.aa.swipe.auth.di;

import auth.facade.AuthServiceDelegate;

import com.aa.swipe.auth.sms.domain.SessionTokenUseCase;
import com.aa.swipe.session.manager.SessionManager;

import network.NetworkConfig;

import vt.f_2;
import vt.g_2;

/**
 * Holds no instance. Each get() resolves all three providers and builds through AuthModule again.
 */
public final class AuthSmsUseCaseFactory implements vt.c_2<SessionTokenUseCase> {
  private final g_2<AuthServiceDelegate> authRepoProvider;

  private final g_2<NetworkConfig> networkConfigProvider;

  private final g_2<SessionManager> sessionManagerProvider;

  private AuthSmsUseCaseFactory(g_2<AuthServiceDelegate> authRepoProvider,
      g_2<NetworkConfig> networkConfigProvider,
      g_2<SessionManager> sessionManagerProvider) {
    this.authRepoProvider = authRepoProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionTokenUseCase get() {
    // The three providers are resolved in argument order on every call.
    return provideAuthSmsUseCase(authRepoProvider.get(), networkConfigProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static entry point for callers that already hold the three dependencies and need no factory.
   */
  public static SessionTokenUseCase provideAuthSmsUseCase(AuthServiceDelegate authRepo,
      NetworkConfig networkConfig, SessionManager sessionManager) {
    return f_2.d(AuthModule.Companion.provideSessionTokenUseCase(authRepo, networkConfig, sessionManager));
  }
}
