package com.aa.swipe.firebase.fcm;

import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.push.domain.HandlePushNotificationUseCase;
import app.auth.diagnostics.AuthTraceListener;
import app.coroutine.scope.CoroutineScopeProvider;
import vt.g_2;

/**
 * Each static method assigns one FirebasePushListener field as given, with no null check. A null
 * argument leaves that field null, and a second call overwrites the first value. The target fields
 * must be visible from this package.
 */
public final class PushListenerMembersInjector {
    private final g_2<AppConfiguration> appConfigurationProvider;

    private final g_2<FcmManager> prefsProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<HandlePushNotificationUseCase> notifyUseCaseProvider;

    private final g_2<AuthTraceListener> authDiagnosticsProvider;

    private PushListenerMembersInjector(g_2<AppConfiguration> appConfigurationProvider,
                                        g_2<FcmManager> prefsProvider,
                                        g_2<CoroutineScopeProvider> scopeManagerProvider,
                                        g_2<HandlePushNotificationUseCase> notifyUseCaseProvider,
                                        g_2<AuthTraceListener> authDiagnosticsProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.prefsProvider = prefsProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.notifyUseCaseProvider = notifyUseCaseProvider;
        this.authDiagnosticsProvider = authDiagnosticsProvider;
    }

    public static void injectAppConfiguration(FirebasePushListener instance,
                                              AppConfiguration appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectAuthDiagnostics(FirebasePushListener instance,
                                             AuthTraceListener authDiagnostics) {
        instance.authDiagnostics = authDiagnostics;
    }

    public static void injectNotifyUseCase(FirebasePushListener instance,
                                           HandlePushNotificationUseCase notifyUseCase) {
        instance.notifyUseCase = notifyUseCase;
    }

    /**
     * The prefs field receives an FcmManager.
     */
    public static void injectPrefs(FirebasePushListener instance, FcmManager prefs) {
        instance.prefs = prefs;
    }

    public static void injectScopeManager(FirebasePushListener instance,
                                          CoroutineScopeProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }

}
