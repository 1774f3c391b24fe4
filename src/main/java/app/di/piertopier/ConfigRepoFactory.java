/*
 * Builds the PerformanceSettingsSource binding from AppPreferences, a ConfigurationHolder and a
 * MemberBalanceManager through PierToPierRepoModule.INSTANCE.provideConfigRepository. get()
 * resolves the three providers and hands the instances to create(), which throws
 * NullPointerException if the module returns null.
 */
package app.di.piertopier;

import app.contracts.PerformanceSettingsSource;

import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;

public final class ConfigRepoFactory implements dagger.internal.Factory<PerformanceSettingsSource> {
    private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;
    private final dagger.internal.Provider<ConfigurationHolder> configManagerProvider;
    private final dagger.internal.Provider<MemberBalanceManager> memberManagerProvider;

    private ConfigRepoFactory(dagger.internal.Provider<AppPreferences> appConfigurationProvider,
                             dagger.internal.Provider<ConfigurationHolder> configManagerProvider,
                             dagger.internal.Provider<MemberBalanceManager> memberManagerProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.configManagerProvider = configManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
    }

    public static PerformanceSettingsSource create(AppPreferences appConfiguration,
                                               ConfigurationHolder configManager,
                                               MemberBalanceManager memberManager) {
        // All three dependencies arrive already built, so the module cannot defer any of them. A
        // failing provider throws before provideConfigRepository is reached.
        return dagger.internal.Preconditions.checkNotNull(PierToPierRepoModule.INSTANCE.provideConfigRepository(appConfiguration, configManager, memberManager));
    }

    @Override
    public PerformanceSettingsSource get() {
        // Nothing is cached: every call resolves the three providers again, in order, and reruns
        // the module method.
        return create(appConfigurationProvider.get(), configManagerProvider.get(), memberManagerProvider.get());
    }
}
