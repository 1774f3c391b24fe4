/*
 * Holds providers for the four dependencies of SearchPreferencesView and exposes static setters
 * that write each one directly into the view's fields. The constructor is private and only stores
 * the providers; the static methods take ready instances rather than providers, so each call
 * assigns a single object and replaces whatever the field held.
 */
package com.aa.swipe.settings.search;

import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider;
import com.app.swipe.main.AppPreferences;

import app.featureflags.PhoenixFeatureProvider;
import app.featureflags.DramerenFeatureProvider;

import dagger.internal.Provider;

public final class SearchPreferencesViewMembersInjector {
    /**
     * Provider typed AppPreferences, set into the view field named appConfiguration.
     */
    private final Provider<AppPreferences> appConfigurationProvider;

    private final Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider;

    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

    private SearchPreferencesViewMembersInjector(
            Provider<AppPreferences> appConfigurationProvider,
            Provider<HelpCenterUrlProvider> sensitiveDisclosureUseCaseProvider,
            Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
            Provider<DramerenFeatureProvider> dramerenFeatureProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.sensitiveDisclosureUseCaseProvider = sensitiveDisclosureUseCaseProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.dramerenFeatureProvider = dramerenFeatureProvider;
    }

    /**
     * Writes straight to the field with no null check, so a null argument clears it.
     */
    public static void injectAppConfiguration(SearchPreferencesView instance,
            AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectDramerenFeatureProvider(SearchPreferencesView instance,
            DramerenFeatureProvider dramerenFeatureProvider) {
        instance.dramerenFeatureProvider = dramerenFeatureProvider;
    }

    public static void injectPhoenixFeatureProvider(SearchPreferencesView instance,
            PhoenixFeatureProvider phoenixFeatureProvider) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /**
     * The field named sensitiveDisclosureUseCase holds a HelpCenterUrlProvider, as does the
     * provider field for it.
     */
    public static void injectSensitiveDisclosureUseCase(SearchPreferencesView instance,
            HelpCenterUrlProvider sensitiveDisclosureUseCase) {
        instance.sensitiveDisclosureUseCase = sensitiveDisclosureUseCase;
    }
}
