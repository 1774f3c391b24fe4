/*
 * Builds a TokenStore, not a settings manager, from a UserSettingsManager, a SettingsManager, a
 * CoroutineScopeProvider and an AuthTraceListener. get() resolves each provider, then
 * provideTokenStore passes all four to DatabaseModule.INSTANCE and null-checks the result. Through
 * the factories in this package, the UserSettingsManager needs a SessionStore, which needs a
 * SettingsManager again, so requesting a TokenStore also draws in that whole chain.
 */
package com.aa.swipe.database.module;

import app.auth.diagnostics.AuthTraceListener;

import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;

import app.coroutine.scope.CoroutineScopeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import token.TokenStore;

public final class SettingsManagerFactory implements Factory<TokenStore> {
  private final Provider<UserSettingsManager> userSettingsManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<AuthTraceListener> authDiagnosticsProvider;

  private SettingsManagerFactory(Provider<UserSettingsManager> userSettingsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<AuthTraceListener> authDiagnosticsProvider) {
    this.userSettingsManagerProvider = userSettingsManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  @Override
  public TokenStore get() {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order.
    // The user settings manager comes first and the auth listener last, and a failure in an
    // earlier one stops the later ones from being asked.
    return provideTokenStore(userSettingsManagerProvider.get(), settingsManagerProvider.get(), scopeManagerProvider.get(), authDiagnosticsProvider.get());
  }

  public static TokenStore provideTokenStore(UserSettingsManager userSettingsManager,
      SettingsManager settingsManager, CoroutineScopeProvider scopeManager,
      AuthTraceListener authDiagnostics) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTokenStore(userSettingsManager, settingsManager, scopeManager, authDiagnostics));
  }
}
