/*
 * Supplies a FirebasePerformanceChecker by handing the AppPreferences provider, still unresolved,
 * to LabelModule.INSTANCE.provideShowcaseSource.
 */
package app.di.core;

import com.app.swipe.main.AppPreferences;

import firebase.FirebasePerformanceChecker;

public final class AppConfigFactory implements dagger.internal.Factory<FirebasePerformanceChecker> {
    private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;

    private AppConfigFactory(dagger.internal.Provider<AppPreferences> appConfigurationProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static FirebasePerformanceChecker create(
            javax.inject.Provider<AppPreferences> appConfigurationProvider) {
        // checkNotNull throws NullPointerException if the module returns null, so no null binding
        // reaches callers.
        return dagger.internal.Preconditions.checkNotNull(LabelModule.INSTANCE.provideShowcaseSource(
                appConfigurationProvider));
    }

    @Override
    public FirebasePerformanceChecker get() {
        // Passes the field itself rather than its get() result, so the module decides when
        // AppPreferences is built.
        return create(appConfigurationProvider);
    }
}
