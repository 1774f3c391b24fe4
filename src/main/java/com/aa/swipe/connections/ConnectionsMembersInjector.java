/*
 * Static helpers that push dependencies into a ConnectionsFragment: five assign the fragment's
 * fields directly, while the carousel goes through setConnectionsCarousel. The helpers take
 * already resolved instances, so they run without an instance of this class; the eight providers
 * are set only through the private constructor.
 */
package com.aa.swipe.connections;

import com.aa.swipe.ads.AdManager;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.realtime.RtnManager;

import nav.menu.NavMenuItemSelector;
import app.spotlight.SpotlightBadgeManager;
import dagger.internal.Provider;

public final class ConnectionsMembersInjector {
    private final Provider<SessionStore> userIdProvider;

    private final Provider<NavMenuItemSelector> navInstanceProvider;

    private final Provider<AppPreferences> appConfigurationProvider;

    /**
     * Supplies the SpotlightBadgeManager that injectNotesSpotlightConfigRepository stores in the
     * fragment's notesSpotlightConfigRepository field.
     */
    private final Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider;

    private final Provider<RtnManager> rtnManagerProvider;

    private final Provider<MemberBalanceManager> memberManagerProvider;

    private final Provider<AdManager.AdManagerFactory> adManagerFactoryProvider;

    /**
     * Supplies the ConnectionsCarousel that injectConnectionHelper hands to the fragment's setter.
     */
    private final Provider<ConnectionsCarousel> carouselProvider;

    /**
     * Stores the eight providers in parameter order, as given and without null checks; being
     * private, only code inside this class can build one.
     */
    private ConnectionsMembersInjector(Provider<SessionStore> userIdProvider,
            Provider<NavMenuItemSelector> navInstanceProvider,
            Provider<AppPreferences> appConfigurationProvider,
            Provider<SpotlightBadgeManager> notesSpotlightConfigRepositoryProvider,
            Provider<RtnManager> rtnManagerProvider,
            Provider<MemberBalanceManager> memberManagerProvider,
            Provider<AdManager.AdManagerFactory> adManagerFactoryProvider,
            Provider<ConnectionsCarousel> carouselProvider) {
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
     * Plain field writes like this one run no fragment code, so they have to happen before the
     * fragment reads these fields.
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
     * The only helper that calls into the fragment instead of assigning a field, so whatever
     * setConnectionsCarousel does runs during injection.
     */
    public static void injectConnectionHelper(ConnectionsFragment instance,
            ConnectionsCarousel carousel) {
        instance.setConnectionsCarousel(carousel);
    }
}
