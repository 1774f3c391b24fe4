package app.push.factory;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import com.elvodex.network.id.SessionStore;

/**
 * Provider-style factory for PushHandler2. Delegates to
 * PushHandlerFactory's wiring.
 */
public final class PushRouterFactory implements vt.c_2<PushHandler2> {

    /**
     * Seven providers, ordered as the constructor and create parameters; keep the three lists
     * aligned.
     */
    private final vt.g_2<NotificationClient> notifyClientProvider;
    private final vt.g_2<CountsProvider> countsProvider;
    private final vt.g_2<ProfileRepository> profileServiceProvider;
    private final vt.g_2<InteractionsRepository> interactionsRepoProvider;
    private final vt.g_2<AppPreferences> appConfigurationProvider;
    private final vt.g_2<SessionStore> userIdProvider;
    private final vt.g_2<PushHandler> broadcastHandlerProvider;

    private PushRouterFactory(
            vt.g_2<NotificationClient> notifyClientProvider,
            vt.g_2<CountsProvider> countsProvider,
            vt.g_2<ProfileRepository> profileServiceProvider,
            vt.g_2<InteractionsRepository> interactionsRepoProvider,
            vt.g_2<AppPreferences> appConfigurationProvider,
            vt.g_2<SessionStore> userIdProvider,
            vt.g_2<PushHandler> broadcastHandlerProvider
    ) {
        this.notifyClientProvider = notifyClientProvider;
        this.countsProvider = countsProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.interactionsRepoProvider = interactionsRepoProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userIdProvider = userIdProvider;
        this.broadcastHandlerProvider = broadcastHandlerProvider;
    }

    /**
     * Same inputs as PushCoordinatorFactory minus MatchesInteractionsService and
     * CoroutineScopeProvider. Both return PushHandler2, so callers pick which wiring they receive
     * by picking the factory.
     */
    public static PushHandler2 create(
            NotificationClient notifyClient,
            CountsProvider counts,
            ProfileRepository profileService,
            InteractionsRepository interactionsRepo,
            AppPreferences appConfiguration,
            SessionStore userId,
            PushHandler broadcastHandler
    ) {
        // The result of providePushRouter passes through vt.f_2.d before it is returned, as in the
        // sibling factories.
        return vt.f_2.d(
                PushHandlerFactory.Companion.providePushRouter(notifyClient, counts, profileService, interactionsRepo, appConfiguration, userId, broadcastHandler)
        );
    }

    @Override
    public PushHandler2 get() {
        // Providers are resolved on every get(), in argument order, with no caching in this class.
        return create(
                notifyClientProvider.get(),
                countsProvider.get(),
                profileServiceProvider.get(),
                interactionsRepoProvider.get(),
                appConfigurationProvider.get(),
                userIdProvider.get(),
                broadcastHandlerProvider.get()
        );
    }
}
