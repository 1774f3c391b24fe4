/*
 * Static setters that each assign one dependency to the matching field of an InterstitialFragment,
 * overwriting any earlier value without a null check. Each setter touches its own field, so order
 * does not matter.
 */
package com.aa.swipe.interstitial;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.util.AppPreferences;
import dagger.internal.Provider;

public final class InterstitialFragmentMembersInjector {
    private final Provider<SessionStore> userIdProvider;

    private final Provider<MemberBalanceManager> memberManagerProvider;

    /**
     * Typed with com.aa.swipe.util.AppPreferences, not the main-package AppPreferences that the
     * push listener receives.
     */
    private final Provider<AppPreferences> prefsProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;

    /**
     * Private, so the four providers can only be set from inside this class.
     */
    private InterstitialFragmentMembersInjector(Provider<SessionStore> userIdProvider,
                                                Provider<MemberBalanceManager> memberManagerProvider,
                                                Provider<AppPreferences> prefsProvider,
                                                Provider<EventTrackingManager> eventTrackingManagerProvider) {
        this.userIdProvider = userIdProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.prefsProvider = prefsProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    public static void injectEventTrackingManager(InterstitialFragment instance,
                                                  EventTrackingManager eventTrackingManager) {
        instance.eventTrackingManager = eventTrackingManager;
    }

    public static void injectMemberManager(InterstitialFragment instance,
                                           MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    /**
     * The fragment's prefs field takes the util AppPreferences, so a main-package instance will
     * not fit.
     */
    public static void injectPrefs(InterstitialFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
