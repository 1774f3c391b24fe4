/*
 * Builds a CreateUserStateFilter for dependency injection by reading eleven dependencies from
 * their providers and passing them to AppModule's provideCreateUserUtil. Control flows from get()
 * into the static provideCreateUserUtil, then to AppModule.INSTANCE, and the result is checked for
 * null before it is returned. The factory keeps no built filter and no dependency of its own, only
 * the eleven providers. Whether two calls to get() share objects depends entirely on what each
 * provider returns.
 */
package com.aa.swipe.core.ioc;

import android.content.Context;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.consent.repo.ConsentRepository;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.aa.swipe.createuser.util.CreateUserStateFilter;
import com.app.swipe.main.AppConfiguration;
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo;
import com.aa.swipe.util.AppPreferences;

import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository;
import app.featureflags.DramerenFeatureProvider;
import app.featureflags.PhoenixFeatureProvider;
import token.TokenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateUserUtilFactory implements Factory<CreateUserStateFilter> {
    private final Provider<Context> contextProvider;

    private final Provider<AffinityProfileRepo> profileRepoProvider;

    /**
     * Supplies the ConsentRepository, which is passed in the privacyRepo position of
     * provideCreateUserUtil.
     */
    private final Provider<ConsentRepository> privacyRepoProvider;

    private final Provider<EmailVerificationRepository> emailVerificationRepoProvider;

    /**
     * Supplies the ConfigurationHolder, which reaches AppModule as the configManager argument.
     */
    private final Provider<ConfigurationHolder> configManagerProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    private final Provider<AppPreferences> prefsProvider;

    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Supplies a TokenStore, which reaches AppModule as the eleventh and last argument, named
     * credentialsManager.
     */
    private final Provider<TokenStore> credentialsManagerProvider;

    /**
     * Private, so instances can only be made by code inside this class. Every provider must be
     * non-null, because get() calls each one with no check and a null one would throw a
     * NullPointerException there.
     */
    private CreateUserUtilFactory(Provider<Context> contextProvider,
                                  Provider<AffinityProfileRepo> profileRepoProvider,
                                  Provider<ConsentRepository> privacyRepoProvider,
                                  Provider<EmailVerificationRepository> emailVerificationRepoProvider,
                                  Provider<ConfigurationHolder> configManagerProvider,
                                  Provider<AppConfiguration> appConfigurationProvider,
                                  Provider<AppPreferences> prefsProvider,
                                  Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
                                  Provider<DramerenFeatureProvider> dramerenFeatureProvider,
                                  Provider<EventTrackingManager> eventTrackingManagerProvider,
                                  Provider<TokenStore> credentialsManagerProvider) {
        // Only stores the providers and asks none of them for a value, so creating the factory
        // builds no dependency and has no side effects.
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
        // Java evaluates these arguments left to right, so the providers are asked in field order,
        // and if one throws, the later ones are never called. Each provider is called again on
        // every get(), since nothing is cached here.
        return provideCreateUserUtil(contextProvider.get(), profileRepoProvider.get(), privacyRepoProvider.get(), emailVerificationRepoProvider.get(), configManagerProvider.get(), appConfigurationProvider.get(), prefsProvider.get(), phoenixFeatureProvider.get(), dramerenFeatureProvider.get(), eventTrackingManagerProvider.get(), credentialsManagerProvider.get());
    }

    /**
     * Static so a caller that already holds the eleven objects can build the filter without
     * providers. The AppModule result goes through Preconditions.d before it is returned.
     */
    public static CreateUserStateFilter provideCreateUserUtil(Context context,
                                                              AffinityProfileRepo profileRepo,
                                                              ConsentRepository privacyRepo,
                                                              EmailVerificationRepository emailVerificationRepo,
                                                              ConfigurationHolder configManager,
                                                              AppConfiguration appConfiguration,
                                                              AppPreferences prefs,
                                                              PhoenixFeatureProvider phoenixFeature,
                                                              DramerenFeatureProvider dramerenFeature,
                                                              EventTrackingManager eventTrackingManager,
                                                              TokenStore credentialsManager) {
        // checkNotNullFromProvides throws a NullPointerException when AppModule returns null, so
        // neither get() nor this method ever hands back a null filter.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCreateUserUtil(context, profileRepo, privacyRepo, emailVerificationRepo, configManager, appConfiguration, prefs, phoenixFeature, dramerenFeature, eventTrackingManager, credentialsManager));
    }
}
