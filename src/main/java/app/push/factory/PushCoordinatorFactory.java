package app.push.factory;

import app.coroutine.scope.CoroutineScopeProvider;

import com.app.swipe.main.AppPreferences;
import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;
import com.elvodex.network.id.SessionStore;

/**
 * Provider-style factory for PushHandler2. Delegates to
 * PushHandlerFactory's wiring.
 */
public final class PushCoordinatorFactory implements vt.c_2<PushHandler2> {

    /**
     * Nine providers, in the same order as the constructor and create parameters. Keep all three
     * lists aligned when adding or removing a dependency.
     */
    private final vt.g_2<NotificationClient> notifyClientProvider;
    private final vt.g_2<MatchesInteractionsService> serviceProvider;
    private final vt.g_2<CoroutineScopeProvider> scopeManagerProvider;
    private final vt.g_2<CountsProvider> countsProvider;
    private final vt.g_2<ProfileRepository> profileServiceProvider;
    private final vt.g_2<InteractionsRepository> interactionsRepoProvider;
    private final vt.g_2<AppPreferences> appConfigurationProvider;
    private final vt.g_2<SessionStore> userIdProvider;
    private final vt.g_2<PushHandler> broadcastHandlerProvider;

    /**
     * The constructor is private; create is the public way in.
     */
    private PushCoordinatorFactory(
            vt.g_2<NotificationClient> notifyClientProvider,
            vt.g_2<MatchesInteractionsService> serviceProvider,
            vt.g_2<CoroutineScopeProvider> scopeManagerProvider,
            vt.g_2<CountsProvider> countsProvider,
            vt.g_2<ProfileRepository> profileServiceProvider,
            vt.g_2<InteractionsRepository> interactionsRepoProvider,
            vt.g_2<AppPreferences> appConfigurationProvider,
            vt.g_2<SessionStore> userIdProvider,
            vt.g_2<PushHandler> broadcastHandlerProvider
    ) {
        this.notifyClientProvider = notifyClientProvider;
        this.serviceProvider = serviceProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.countsProvider = countsProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.interactionsRepoProvider = interactionsRepoProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.userIdProvider = userIdProvider;
        this.broadcastHandlerProvider = broadcastHandlerProvider;
    }

    /**
     * Takes everything PushRouterFactory takes, plus MatchesInteractionsService and
     * CoroutineScopeProvider, and routes through providePushCoordinator instead of
     * providePushRouter. Argument order here must follow that wiring method's parameter order.
     */
    public static PushHandler2 create(
            NotificationClient notifyClient,
            MatchesInteractionsService service,
            CoroutineScopeProvider scopeManager,
            CountsProvider counts,
            ProfileRepository profileService,
            InteractionsRepository interactionsRepo,
            AppPreferences appConfiguration,
            SessionStore userId,
            PushHandler broadcastHandler
    ) {
        return vt.f_2.d(
                PushHandlerFactory.Companion.providePushCoordinator(notifyClient, service, scopeManager, counts, profileService, interactionsRepo, appConfiguration, userId, broadcastHandler)
        );
    }

    @Override
    public PushHandler2 get() {
        // Every get() resolves all nine providers again, left to right. A provider that creates
        // new objects therefore yields new dependencies on each call, and this factory caches
        // nothing.
        return create(
                notifyClientProvider.get(),
                serviceProvider.get(),
                scopeManagerProvider.get(),
                countsProvider.get(),
                profileServiceProvider.get(),
                interactionsRepoProvider.get(),
                appConfigurationProvider.get(),
                userIdProvider.get(),
                broadcastHandlerProvider.get()
        );
    }
}
