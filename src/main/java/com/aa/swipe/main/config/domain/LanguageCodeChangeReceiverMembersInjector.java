/*
 * Holds one Dagger Provider per dependency of LanguageCodeChangeBroadcastReceiver and offers
 * static setters that write a given value straight into the matching receiver field. The setters
 * read no provider, so the caller resolves each value first.
 */
package com.aa.swipe.main.config.domain;

import app.auth.diagnostics.AuthTraceListener;
import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Provider;

public final class LanguageCodeChangeReceiverMembersInjector {
  private final Provider<CoroutineScopeProvider> scopeProvider;

  /**
   * The reset and load loaders share the AppConfigLoader type, so swapping their constructor
   * arguments still compiles but gives each field the other's provider.
   */
  private final Provider<AppConfigLoader> resetConfigLoaderProvider;

  private final Provider<AppConfigLoader> loadConfigLoaderProvider;

  private final Provider<AuthTraceListener> authDiagnosticsProvider;

  /**
   * Private; each argument is stored unchanged in the field of the same name.
   */
  private LanguageCodeChangeReceiverMembersInjector(Provider<CoroutineScopeProvider> scopeProvider,
                                                    Provider<AppConfigLoader> resetConfigLoaderProvider,
                                                    Provider<AppConfigLoader> loadConfigLoaderProvider,
                                                    Provider<AuthTraceListener> authDiagnosticsProvider) {
    this.scopeProvider = scopeProvider;
    this.resetConfigLoaderProvider = resetConfigLoaderProvider;
    this.loadConfigLoaderProvider = loadConfigLoaderProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  /**
   * Plain field write with no null check; calling it again replaces the earlier scope.
   */
  public static void injectScope(LanguageCodeChangeBroadcastReceiver instance,
      CoroutineScopeProvider scope) {
    instance.scope = scope;
  }

  public static void injectResetConfigLoader(LanguageCodeChangeBroadcastReceiver instance,
      AppConfigLoader resetConfigLoader) {
    instance.resetConfigLoader = resetConfigLoader;
  }

  public static void injectLoadConfigLoader(LanguageCodeChangeBroadcastReceiver instance,
      AppConfigLoader loadConfigLoader) {
    instance.loadConfigLoader = loadConfigLoader;
  }

  public static void injectAuthDiagnostics(LanguageCodeChangeBroadcastReceiver instance,
      AuthTraceListener authDiagnostics) {
    instance.authDiagnostics = authDiagnostics;
  }
}
