/*
 * Dagger factory for DiagnosticsSink, built by AppModule.provideAuthDiagnosticsReporter from a
 * SessionManager source and an AuthTraceListener. The listener is resolved on each get(), while
 * the SessionManager provider is passed through untouched, and a null result from the module is
 * rejected.
 */
package com.aa.swipe.core.ioc;

import app.auth.diagnostics.AuthTraceListener;
import auth.diagnostics.DiagnosticsSink;
import com.aa.swipe.session.manager.SessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionAuthFactory implements Factory<DiagnosticsSink> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthTraceListener> authDiagnosticsProvider;

  private SessionAuthFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<AuthTraceListener> authDiagnosticsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  /**
   * sessionManagerProvider is passed without get(), so this factory does not itself build a
   * SessionManager when it produces the sink; the dagger.internal.Provider fits the
   * javax.inject.Provider parameter because it extends that interface.
   */
  @Override
  public DiagnosticsSink get() {
    return provideAuthDiagnosticsReporter(sessionManagerProvider, authDiagnosticsProvider.get());
  }

  /**
   * Takes the session manager as javax.inject.Provider, so callers pass the source itself and the reporter
   * decides when to read it.
   */
  public static DiagnosticsSink provideAuthDiagnosticsReporter(
      javax.inject.Provider<SessionManager> sessionManager, AuthTraceListener authDiagnostics) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthDiagnosticsReporter(sessionManager, authDiagnostics));
  }
}
