package com.aa.swipe.core.ioc;

import android.content.Context;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.repo.ConsentRepository;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.aa.swipe.createuser.util.CreateUserStateFilter;
import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.elvodex.util.AppPreferences;

import emailverification.EmailVerificationRepo;
import featureflags.ChivalryFeatureProvider;
import featureflags.PhoenixFeatureProvider;
import token.TokenStore;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Factory for CreateUserStateFilter built from eleven providers. It keeps no instance of its own,
 * so every get() builds the filter again through AppModule.INSTANCE.
 */
public final class CreateUserUtilFactory implements c_2<CreateUserStateFilter> {
    private final g_2<Context> contextProvider;

    private final g_2<AffinityProfileRepo> profileRepoProvider;

    private final g_2<ConsentRepository> privacyRepoProvider;

    private final g_2<EmailVerificationRepo> emailVerificationRepoProvider;

    private final g_2<ConfigurationHolder> configManagerProvider;

    private final g_2<AppConfiguration> appConfigurationProvider;

    private final g_2<AppPreferences> prefsProvider;

    private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

    private final g_2<ChivalryFeatureProvider> dramerenFeatureProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private final g_2<TokenStore> credentialsManagerProvider;

    /**
     * Private constructor. The fields keep the same order as the parameters, and get() passes them
     * on in that order.
     */
    private CreateUserUtilFactory(g_2<Context> contextProvider,
                                  g_2<AffinityProfileRepo> profileRepoProvider,
                                  g_2<ConsentRepository> privacyRepoProvider,
                                  g_2<EmailVerificationRepo> emailVerificationRepoProvider,
                                  g_2<ConfigurationHolder> configManagerProvider,
                                  g_2<AppConfiguration> appConfigurationProvider,
                                  g_2<AppPreferences> prefsProvider,
                                  g_2<PhoenixFeatureProvider> phoenixFeatureProvider,
                                  g_2<ChivalryFeatureProvider> dramerenFeatureProvider,
                                  g_2<EventTrackingManager> eventTrackingManagerProvider,
                                  g_2<TokenStore> credentialsManagerProvider) {
        this.contextProvider = contextProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.privacyRepoProvider = privacyRepoProvider;
        this.emailVerificationRepoProvider = emailVerificationRepoProvider;
        this.configManagerProvider = configManagerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.prefsProvider = prefsProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.dramerenFeatureProvider = dramerenFeatureProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.credentialsManagerProvider = credentialsManagerProvider;
    }

    @Override
    public CreateUserStateFilter get() {
        // Each call asks all eleven providers once, in declared order, and hands the results over
        // by position. Nothing is reused between calls in this class, so any caching has to come
        // from the providers or AppModule.
        return provideCreateUserUtil(contextProvider.get(), profileRepoProvider.get(), privacyRepoProvider.get(), emailVerificationRepoProvider.get(), configManagerProvider.get(), appConfigurationProvider.get(), prefsProvider.get(), phoenixFeatureProvider.get(), dramerenFeatureProvider.get(), eventTrackingManagerProvider.get(), credentialsManagerProvider.get());
    }

    /**
     * Static so a caller that already holds the eleven objects can build the filter without
     * providers. The AppModule result goes through f_2.d before it is returned.
     */
    public static CreateUserStateFilter provideCreateUserUtil(Context context,
                                                              AffinityProfileRepo profileRepo,
                                                              ConsentRepository privacyRepo,
                                                              EmailVerificationRepo emailVerificationRepo,
                                                              ConfigurationHolder configManager,
                                                              AppConfiguration appConfiguration,
                                                              AppPreferences prefs,
                                                              PhoenixFeatureProvider phoenixFeature,
                                                              ChivalryFeatureProvider dramerenFeature,
                                                              EventTrackingManager eventTrackingManager,
                                                              TokenStore credentialsManager) {
        return f_2.d(AppModule.INSTANCE.provideCreateUserUtil(context, profileRepo, privacyRepo, emailVerificationRepo, configManager, appConfiguration, prefs, phoenixFeature, dramerenFeature, eventTrackingManager, credentialsManager));
    }
}
