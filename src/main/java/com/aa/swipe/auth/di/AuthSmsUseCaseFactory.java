/*
 * Dagger factory for SessionTokenUseCase. get pulls one value from each of the three providers and
 * passes them to provideAuthSmsUseCase. That method builds the use case through
 * AuthModule.Companion.createSmsAuthUseCase and refuses a null result.
 */
package com.aa.swipe.auth.di;

import auth.facade.AuthServiceDelegate;

import com.aa.swipe.auth.sms.domain.SessionTokenUseCase;
import com.aa.swipe.session.manager.SessionManager;

import com.aa.swipe.api.NetworkConfig;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthSmsUseCaseFactory implements dagger.internal.Factory<SessionTokenUseCase> {
  private final Provider<AuthServiceDelegate> authRepoProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private AuthSmsUseCaseFactory(Provider<AuthServiceDelegate> authRepoProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.authRepoProvider = authRepoProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionTokenUseCase get() {
    // Nothing is cached here: every get reads all three providers again and calls the module
    // method again.
    return provideAuthSmsUseCase(authRepoProvider.get(), networkConfigProvider.get(), sessionManagerProvider.get());
  }

  public static SessionTokenUseCase provideAuthSmsUseCase(AuthServiceDelegate authRepo,
      NetworkConfig networkConfig, SessionManager sessionManager) {
    // checkNotNullFromProvides throws if the module method returns null, instead of handing null
    // to the graph.
    return Preconditions.checkNotNullFromProvides(AuthModule.Companion.createSmsAuthUseCase(authRepo, networkConfig, sessionManager));
  }
}
