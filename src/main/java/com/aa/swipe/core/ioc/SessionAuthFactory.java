package com.aa.swipe.core.ioc;

import app.auth.diagnostics.AuthTraceListener;
import auth.diagnostics.DiagnosticsSink;
import com.aa.swipe.session.manager.SessionManager;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class SessionAuthFactory implements c_2<DiagnosticsSink> {
  private final g_2<SessionManager> sessionManagerProvider;

  private final g_2<AuthTraceListener> authDiagnosticsProvider;

  private SessionAuthFactory(g_2<SessionManager> sessionManagerProvider,
      g_2<AuthTraceListener> authDiagnosticsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  @Override
  public DiagnosticsSink get() {
    // The SessionManager source is passed without calling get(), so no SessionManager is fetched
    // here. Only the AuthTraceListener is fetched now.
    return provideAuthDiagnosticsReporter(sessionManagerProvider, authDiagnosticsProvider.get());
  }

  /**
   * Takes the session manager as au.a_2, so callers pass the source itself and the reporter
   * decides when to read it.
   */
  public static DiagnosticsSink provideAuthDiagnosticsReporter(
      au.a_2<SessionManager> sessionManager, AuthTraceListener authDiagnostics) {
    return f_2.d(AppModule.INSTANCE.provideAuthDiagnosticsReporter(sessionManager, authDiagnostics));
  }
}
