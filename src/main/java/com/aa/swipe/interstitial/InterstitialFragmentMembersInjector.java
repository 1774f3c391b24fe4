package com.aa.swipe.interstitial;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.elvodex.util.AppPreferences;
import vt.g_2;

/**
 * Each static method sets one InterstitialFragment field directly, without a null check, and
 * overwrites any earlier value. The target fields must be visible from this package.
 */
public final class InterstitialFragmentMembersInjector {
    private final g_2<SessionStore> userIdProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<AppPreferences> prefsProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;

    private InterstitialFragmentMembersInjector(g_2<SessionStore> userIdProvider,
                                                g_2<MemberBalanceManager> memberManagerProvider,
                                                g_2<AppPreferences> prefsProvider,
                                                g_2<EventTrackingManager> eventTrackingManagerProvider) {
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
     * The prefs field receives an AppPreferences instance.
     */
    public static void injectPrefs(InterstitialFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
