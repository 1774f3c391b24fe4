package com.aa.swipe.connections;

import com.aa.swipe.ads.AdManager;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.realtime.RtnManager;

import nav.menu.NavMenuItemSelector;
import app.spotlight.SpotlightBadgeManager;
import vt.g_2;

/**
 * The provider fields are only stored; the static inject methods do the work, taking values
 * directly.
 */
public final class ConnectionsMembersInjector {
    /**
     * Field names differ from their types, for example userIdProvider holds a SessionStore; wire
     * by type, not by name.
     */
    private final g_2<SessionStore> userIdProvider;

    private final g_2<NavMenuItemSelector> navInstanceProvider;

    private final g_2<AppPreferences> appConfigurationProvider;

    private final g_2<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

    private final g_2<RtnManager> rtnManagerProvider;

    private final g_2<MemberBalanceManager> memberManagerProvider;

    private final g_2<AdManager.AdManagerFactory> adManagerFactoryProvider;

    private final g_2<ConnectionsCarousel> carouselProvider;

    /**
     * Every parameter has a distinct type, so a swapped argument fails to compile rather than
     * miswiring.
     */
    private ConnectionsMembersInjector(g_2<SessionStore> userIdProvider,
            g_2<NavMenuItemSelector> navInstanceProvider,
            g_2<AppPreferences> appConfigurationProvider,
            g_2<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider,
            g_2<RtnManager> rtnManagerProvider,
            g_2<MemberBalanceManager> memberManagerProvider,
            g_2<AdManager.AdManagerFactory> adManagerFactoryProvider,
            g_2<ConnectionsCarousel> carouselProvider) {
        this.userIdProvider = userIdProvider;
        this.navInstanceProvider = navInstanceProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.notesSpotlightConfigRepositoryProvider = notesSpotlightConfigRepositoryProvider;
        this.rtnManagerProvider = rtnManagerProvider;
        this.memberManagerProvider = memberManagerProvider;
        this.adManagerFactoryProvider = adManagerFactoryProvider;
        this.carouselProvider = carouselProvider;
    }

    /**
     * This and the other field writers need non-private fields on ConnectionsFragment; a null
     * argument is stored as is.
     */
    public static void injectAdManagerFactory(ConnectionsFragment instance,
            AdManager.AdManagerFactory adManagerFactory) {
        instance.adManagerFactory = adManagerFactory;
    }

    public static void injectAppConfiguration(ConnectionsFragment instance,
            AppPreferences appConfiguration) {
        instance.appConfiguration = appConfiguration;
    }

    public static void injectMemberManager(ConnectionsFragment instance,
            MemberBalanceManager memberManager) {
        instance.memberManager = memberManager;
    }

    public static void injectNotesSpotlightConfigRepository(ConnectionsFragment instance,
            SpotlightBadgeManager notesSpotlightConfigRepository) {
        instance.notesSpotlightConfigRepository = notesSpotlightConfigRepository;
    }

    public static void injectRtnManager(ConnectionsFragment instance, RtnManager rtnManager) {
        instance.rtnManager = rtnManager;
    }

    /**
     * Goes through setConnectionsCarousel instead of a field write, so that setter's logic runs
     * during injection.
     */
    public static void injectConnectionHelper(ConnectionsFragment instance,
            ConnectionsCarousel carousel) {
        instance.setConnectionsCarousel(carousel);
    }
}
