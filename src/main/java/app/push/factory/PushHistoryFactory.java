/*
 * Supplies a HandlePushNotificationUseCase by passing a CoroutineScopeProvider, a
 * PushMessageHandler, an Android Context and an AuthTraceListener to
 * PushHandlerFactory.Companion.provideHandlePushNotificationUseCase. The four providers are stored
 * by the constructor and resolved only in get(). get() forwards the values to the static create
 * method, which null-checks the use case.
 */
package app.push.factory;

import android.content.Context;
import app.auth.diagnostics.AuthTraceListener;
import com.aa.swipe.push.domain.HandlePushNotificationUseCase;
import com.aa.swipe.push.domain.PushMessageHandler;
import app.coroutine.scope.CoroutineScopeProvider;

public final class PushHistoryFactory implements dagger.internal.Factory<HandlePushNotificationUseCase> {
  private final dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider;

  /**
   * The field name speaks of saving push history, but its type is PushMessageHandler, and any
   * binding of that type is injected here.
   */
  private final dagger.internal.Provider<PushMessageHandler> savePushHistoryUseCaseProvider;

  private final dagger.internal.Provider<Context> contextProvider;

  private final dagger.internal.Provider<AuthTraceListener> authDiagnosticsProvider;

  private PushHistoryFactory(dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider,
      dagger.internal.Provider<PushMessageHandler> savePushHistoryUseCaseProvider,
      dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<AuthTraceListener> authDiagnosticsProvider
      ) {
    this.scopeManagerProvider = scopeManagerProvider;
    this.savePushHistoryUseCaseProvider = savePushHistoryUseCaseProvider;
    this.contextProvider = contextProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
  }

  public static HandlePushNotificationUseCase createPushHistory(CoroutineScopeProvider scopeManager,
      PushMessageHandler savePushHistoryUseCase, Context context,
      AuthTraceListener authDiagnostics) {
    // A null use case from the companion becomes a NullPointerException. The order of the four
    // arguments must match the companion's parameters.
    return dagger.internal.Preconditions.checkNotNullFromProvides(PushHandlerFactory.Companion.provideHandlePushNotificationUseCase(scopeManager, savePushHistoryUseCase, context, authDiagnostics));
  }

  @Override
  public HandlePushNotificationUseCase get() {
    // Resolves all four providers, including the Context, on every call and keeps no use case
    // between calls.
    return createPushHistory(scopeManagerProvider.get(), savePushHistoryUseCaseProvider.get(), contextProvider.get(), authDiagnosticsProvider.get());
  }
}
