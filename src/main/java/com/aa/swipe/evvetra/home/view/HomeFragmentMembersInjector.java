/*
 * Writes dependencies into EvveTraHomeContainerFragment fields through static setters, one per
 * field: event tracking, the match launcher and the Phoenix feature provider. Each setter assigns
 * the value as given, with no null check, and a second call replaces the first.
 */
package com.aa.swipe.evvetra.home.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher;

import app.featureflags.PhoenixFeatureProvider;
import nav.menu.NavMenuItemSelector;
import dagger.internal.Provider;

/** Injects members into EvveTraHomeContainerFragment. */
public final class HomeFragmentMembersInjector {

    /**
     * Five providers held in the order the private constructor receives them.
     */
    private final Provider<SessionStore> userIdProvider;
    private final Provider<NavMenuItemSelector> navInstanceProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private final Provider<ItsAMatchLauncher> matchScreenRouterProvider;
    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private HomeFragmentMembersInjector(
        Provider<SessionStore> userIdProvider,
        Provider<NavMenuItemSelector> navInstanceProvider,
        Provider<EventTrackingManager> eventTrackingManagerProvider,
        Provider<ItsAMatchLauncher> matchScreenRouterProvider,
        Provider<PhoenixFeatureProvider> phoenixFeatureProvider
    ) {
        this.userIdProvider = userIdProvider;
        this.navInstanceProvider = navInstanceProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
        this.matchScreenRouterProvider = matchScreenRouterProvider;
        this.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    /** Injects the EventTrackingManager into the EvveTraHomeContainerFragment. */
    public static void injectEventTrackingManager(EvveTraHomeContainerFragment instance, com.aa.swipe.analytics.domain.EventTrackingManager eventTrackingManager) {
        // Direct field write, so the field must be visible to this package.
        instance.eventTrackingManager = eventTrackingManager;
    }

    /** Injects the ItsAMatchLauncher into the EvveTraHomeContainerFragment. */
    public static void injectMatchScreenRouter(EvveTraHomeContainerFragment instance, com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher matchScreenRouter) {
        instance.matchScreenRouter = matchScreenRouter;
    }

    /** Injects the PhoenixFeatureProvider into the EvveTraHomeContainerFragment. */
    public static void injectPhoenixFeatureProvider(EvveTraHomeContainerFragment instance, PhoenixFeatureProvider phoenixFeatureProvider) {
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }
}
