package app.di.core;

import com.app.swipe.main.AppPreferences;

import firebase.FirebasePerformanceChecker;

public final class AppConfigFactory implements vt.Factory<FirebasePerformanceChecker> {
    private final vt.Provider<AppPreferences> appConfigurationProvider;

    private AppConfigFactory(vt.Provider<AppPreferences> appConfigurationProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static FirebasePerformanceChecker create(
            au.Provider<AppPreferences> appConfigurationProvider) {
        return vt.Preconditions.checkNotNull(LabelModule.INSTANCE.provideShowcaseSource(
                appConfigurationProvider));
    }

    @Override
    public FirebasePerformanceChecker get() {
        // The provider itself is handed on, not its value, so AppPreferences is not resolved here.
        // Calling get() on it would resolve it at this point.
        return create(appConfigurationProvider);
    }
}
