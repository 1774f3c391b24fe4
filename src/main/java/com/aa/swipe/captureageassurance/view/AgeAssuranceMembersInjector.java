/*
 * Sets dependencies on a CaptureAgeAssuranceFragment by direct field assignment. Each static
 * method writes one field, so calls are order-independent; the three Provider fields are filled
 * only by the private constructor.
 */
package com.aa.swipe.captureageassurance.view;

import com.app.swipe.main.AppPreferences;
import com.elvodex.network.id.SessionStore;

import app.support.email.SupportEmailBuilder;

import dagger.internal.Provider;

public final class AgeAssuranceMembersInjector {
    private final Provider<AppPreferences> appConfigurationProvider;
    private final Provider<SupportEmailBuilder> createContactCareEmailUseCaseProvider;
    private final Provider<SessionStore> userIdProvider;

    private AgeAssuranceMembersInjector(Provider<SessionStore> userIdProvider, Provider<AppPreferences> appConfigurationProvider, Provider<SupportEmailBuilder> createContactCareEmailUseCaseProvider) {
        this.userIdProvider = userIdProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.createContactCareEmailUseCaseProvider = createContactCareEmailUseCaseProvider;
    }

    /**
     * Overwrites appConfiguration with the given AppPreferences on every call.
     */
    public static void injectAppConfiguration(CaptureAgeAssuranceFragment captureAgeAssuranceFragment, AppPreferences appPreferences) {
        captureAgeAssuranceFragment.appConfiguration = appPreferences;
    }

    /**
     * The SupportEmailBuilder is stored under createContactCareEmailUseCase; a null argument is
     * stored unchanged.
     */
    public static void injectCreateContactCareEmailUseCase(CaptureAgeAssuranceFragment captureAgeAssuranceFragment, SupportEmailBuilder supportEmailBuilder) {
        captureAgeAssuranceFragment.createContactCareEmailUseCase = supportEmailBuilder;
    }
}
