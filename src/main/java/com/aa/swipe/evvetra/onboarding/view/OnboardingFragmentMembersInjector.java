/*
 * Writes the event tracking manager straight into an EvveTraOnboardingFragment field. The instance
 * stores a session provider and a tracking provider that it receives through its private
 * constructor.
 */
package com.aa.swipe.evvetra.onboarding.view;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.elvodex.network.id.SessionStore;

import dagger.internal.Provider;

/** Injects members into [EvveTraOnboardingFragment]. */
public final class OnboardingFragmentMembersInjector {

    private final Provider<SessionStore> userIdProvider;
    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    private OnboardingFragmentMembersInjector(
        Provider<SessionStore> userIdProvider,
        Provider<EventTrackingManager> eventTrackingManagerProvider
    ) {
        this.userIdProvider = userIdProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /** Injects the provided [eventTrackingManager] into the [instance]. */
    public static void injectEventTrackingManager(EvveTraOnboardingFragment instance, EventTrackingManager eventTrackingManager) {
        // No null check; calling it again overwrites the previous value.
        instance.eventTrackingManager = eventTrackingManager;
    }
}
