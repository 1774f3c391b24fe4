/*
 * Dagger factory that fetches an AuthTraceListener on every get() and rejects a null router from
 * the module through checkNotNullFromProvides.
 */
package di3;

import app.auth.diagnostics.AuthTraceListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides the EvveTraRouterImpl that DiModule builds from the AuthTraceListener.
 */
public final class AuthRouterFactory implements Factory<EvveTraRouterImpl> {
  private final Provider<AuthTraceListener> authDiagnosticsProvider;

  private AuthRouterFactory(Provider<AuthTraceListener> authDiagnosticsProvider) {
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  @Override
  public EvveTraRouterImpl get() {
    // No router is cached in the factory; each call builds through the module again.
    return provideAuthRouter(authDiagnosticsProvider.get());
  }

  public static EvveTraRouterImpl provideAuthRouter(AuthTraceListener authDiagnostics) {
    return Preconditions.checkNotNullFromProvides(DiModule.INSTANCE.provideEvveTraRouterImpl(authDiagnostics));
  }
}
