/*
 * Static setters that each assign one dependency to the matching field of a
 * SurveyInterstitialFragment, with no null check, overwriting any earlier value. The setters touch
 * separate fields, so their order does not matter.
 */
package com.aa.swipe.interstitial;

import com.aa.swipe.model.SurveyTemplate;
import com.aa.swipe.core.configuration.ConfigurationHolder;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import survey.ui.SurveyView;
import dagger.internal.Provider;

import java.util.Map;

public final class InterstitialAltMembersInjector {
    private final Provider<SessionStore> userIdProvider;

    private final Provider<ConfigurationHolder> configManagerProvider;

    /**
     * Pairs each SurveyTemplate with a SurveyView; injectTemplates hands the fragment a map of
     * this same type.
     */
    private final Provider<Map<SurveyTemplate, SurveyView>> templatesProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Private, so the four providers can only be set from inside this class.
     */
    private InterstitialAltMembersInjector(Provider<SessionStore> userIdProvider,
                                           Provider<ConfigurationHolder> configManagerProvider,
                                           Provider<Map<SurveyTemplate, SurveyView>> templatesProvider,
                                           Provider<EventTrackingManager> eventTrackingManagerProvider) {
        this.userIdProvider = userIdProvider;
        this.configManagerProvider = configManagerProvider;
        this.templatesProvider = templatesProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /**
     * Static and free of state, so it can be called on a fragment that was never built through a
     * component.
     */
    public static void injectConfigManager(SurveyInterstitialFragment instance,
                                           ConfigurationHolder configManager) {
        instance.configManager = configManager;
    }

    public static void injectEventTrackingManager(SurveyInterstitialFragment instance,
                                                  EventTrackingManager eventTrackingManager) {
        instance.eventTrackingManager = eventTrackingManager;
    }

    public static void injectTemplates(SurveyInterstitialFragment instance,
                                       Map<SurveyTemplate, SurveyView> templates) {
        instance.templates = templates;
    }
}
