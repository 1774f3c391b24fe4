package di3;

import app.auth.diagnostics.AuthTraceListener;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Provides the EvveTraRouterImpl that DiModule builds from the AuthTraceListener.
 */
public final class AuthRouterFactory implements c_2<EvveTraRouterImpl> {
  private final g_2<AuthTraceListener> authDiagnosticsProvider;

  private AuthRouterFactory(g_2<AuthTraceListener> authDiagnosticsProvider) {
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  @Override
  public EvveTraRouterImpl get() {
    return provideAuthRouter(authDiagnosticsProvider.get());
  }

  public static EvveTraRouterImpl provideAuthRouter(AuthTraceListener authDiagnostics) {
    return f_2.d(DiModule.INSTANCE.provideEvveTraRouterImpl(authDiagnostics));
  }
}
