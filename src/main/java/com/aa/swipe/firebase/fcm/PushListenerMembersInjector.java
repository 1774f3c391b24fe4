/*
 * Static setters that each assign one dependency to the matching field of a FirebasePushListener,
 * so those fields must be visible within this package. Each setter overwrites its field with no
 * null check. The setters touch separate fields, so they can run in any order.
 */
package com.aa.swipe.firebase.fcm;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.push.domain.HandlePushNotificationUseCase;
import app.auth.diagnostics.AuthTraceListener;
import app.coroutine.scope.CoroutineScopeProvider;
import dagger.internal.Provider;

public final class PushListenerMembersInjector {
    /**
     * Typed with com.app.swipe.main.AppPreferences, a different type from the util AppPreferences
     * that the interstitial injector uses.
     */
    private final Provider<AppPreferences> appConfigurationProvider;

    private final Provider<FcmPrefs> prefsProvider;

    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final Provider<HandlePushNotificationUseCase> notifyUseCaseProvider;

    private final Provider<AuthTraceListener> authDiagnosticsProvider;

    /**
     * Private, so the stored providers can only come from code inside this class.
     */
    private PushListenerMembersInjector(Provider<AppPreferences> appConfigurationProvider,
                                        Provider<FcmPrefs> prefsProvider,
                                        Provider<CoroutineScopeProvider> scopeManagerProvider,
                                        Provider<HandlePushNotificationUseCase> notifyUseCaseProvider,
                                        Provider<AuthTraceListener> authDiagnosticsProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.prefsProvider = prefsProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.notifyUseCaseProvider = notifyUseCaseProvider;
        this.authDiagnosticsProvider = authDiagnosticsProvider;
    }

    /**
     * Like the other four setters, this is a static plain assignment, so it can run on an instance
     * that was never created through any component.
     */
    public static void injectAppConfiguration(FirebasePushListener instance,
                                              AppPreferences appConfiguration) {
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
     * The prefs field receives an FcmPrefs.
     */
    public static void injectPrefs(FirebasePushListener instance, FcmPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectScopeManager(FirebasePushListener instance,
                                          CoroutineScopeProvider scopeManager) {
        instance.scopeManager = scopeManager;
    }

}
