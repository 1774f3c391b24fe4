/*
 * Static members-injection helpers for MainActivity. Each inject method writes one dependency
 * straight into the matching MainActivity field. A private constructor also stores seven
 * providers, one for each dependency type. The setters do not depend on one another, so any call
 * order gives the same result.
 */
package com.aa.swipe.v3;

import com.aa.swipe.events.domain.EventDeepLinkResolver;
import com.app.swipe.main.MemberBalanceManager;

import com.app.swipe.boost.domain.RiveBoostChecker;

import app.welveto.PerformanceTracer;

import com.aa.swipe.util.AppPreferences;

import talrabex.TrackTalraBexOpenUseCase;

import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Provider;

/**
 * Cannot be constructed from outside because the constructor is private, so callers use the static
 * setters.
 */
public final class MainActivityMembersInjector {
    private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;
    private final Provider<PerformanceTracer> performanceTracerProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<EventDeepLinkResolver> getEventsRouteDeepLinkIntentUseCaseProvider;
    private final Provider<MemberBalanceManager> memberManagerProvider;
    private final Provider<RiveBoostChecker> isRiveBoostEnabledProvider;
    private final Provider<TrackTalraBexOpenUseCase> trackTalraBexOpenUseCaseProvider;

    /**
     * Takes providers in the same order as the fields: feature provider, tracer, preferences,
     * deep-link resolver, balance manager, boost checker and open-tracking use case.
     */
    private MainActivityMembersInjector(Provider<PhoenixFeatureProvider> phoenixFeatureProvider, Provider<PerformanceTracer> performanceTracerProvider, Provider<AppPreferences> prefsProvider, Provider<EventDeepLinkResolver> getEventsRouteDeepLinkIntentUseCaseProvider, Provider<MemberBalanceManager> memberManagerProvider, Provider<RiveBoostChecker> isRiveBoostEnabledProvider, Provider<TrackTalraBexOpenUseCase> trackTalraBexOpenUseCaseProvider) {
        this.phoenixFeatureProvider = phoenixFeatureProvider;
        this.performanceTracerProvider = performanceTracerProvider;
        this.prefsProvider = prefsProvider;
        this.getEventsRouteDeepLinkIntentUseCaseProvider = getEventsRouteDeepLinkIntentUseCaseProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.isRiveBoostEnabledProvider = isRiveBoostEnabledProvider;
        this.trackTalraBexOpenUseCaseProvider = trackTalraBexOpenUseCaseProvider;
    }

    public static void injectGetEventsRouteDeepLinkIntentUseCase(MainActivity instance, EventDeepLinkResolver getEventsRouteDeepLinkIntentUseCase) {
        // Direct field writes require MainActivity's fields to be non-private and in this package.
        instance.getEventsRouteDeepLinkIntentUseCase = getEventsRouteDeepLinkIntentUseCase;
    }

    public static void injectIsRiveBoostEnabled(MainActivity instance, RiveBoostChecker isRiveBoostEnabled) {
        // Overwrites any earlier value, and passing null leaves the field null.
        instance.isRiveBoostEnabled = isRiveBoostEnabled;
    }

    public static void injectMemberManager(MainActivity instance, MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectPerformanceTracer(MainActivity instance, PerformanceTracer performanceTracer) {
        // Like the other setters, this does no null check and only assigns the reference.
        instance.performanceTracer = performanceTracer;
    }

    public static void injectPhoenixFeatureProvider(MainActivity instance, PhoenixFeatureProvider phoenixFeatureProvider) {
        // The parameter shares the field's name, so the instance field is qualified explicitly.
        instance.phoenixFeatureProvider = phoenixFeatureProvider;
    }

    public static void injectPrefs(MainActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectTrackTalraBexOpenUseCase(MainActivity instance, TrackTalraBexOpenUseCase trackTalraBexOpenUseCase) {
        // Last of the seven setters, and it follows the same direct-assignment pattern as the
        // others.
        instance.trackTalraBexOpenUseCase = trackTalraBexOpenUseCase;
    }
}
