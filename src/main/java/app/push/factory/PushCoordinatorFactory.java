/*
 * Dagger factory that produces a PushHandler2 by gathering nine dependencies and passing them to
 * PushHandlerFactory.Companion.providePushCoordinator. get pulls one value from each stored
 * provider and forwards them to the static create. create calls the provides method and rejects a
 * null result. create can also be called directly with ready-made instances, bypassing the
 * providers. The factory keeps no state beyond the providers and caches nothing, so each get call
 * runs the provides method again.
 */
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
public final class PushCoordinatorFactory implements dagger.internal.Factory<PushHandler2> {

    /**
     * One provider per create parameter, held in the same order; get reads them left to right, so
     * NotificationClient is requested first and PushHandler last.
     */
    private final dagger.internal.Provider<NotificationClient> notifyClientProvider;
    private final dagger.internal.Provider<MatchesInteractionsService> serviceProvider;
    private final dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final dagger.internal.Provider<CountsProvider> countsProvider;
    private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;
    private final dagger.internal.Provider<InteractionsRepository> interactionsRepoProvider;
    private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;
    private final dagger.internal.Provider<SessionStore> userIdProvider;
    private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

    /**
     * Stores the providers without calling them; no dependency is resolved until get runs.
     */
    private PushCoordinatorFactory(
            dagger.internal.Provider<NotificationClient> notifyClientProvider,
            dagger.internal.Provider<MatchesInteractionsService> serviceProvider,
            dagger.internal.Provider<CoroutineScopeProvider> scopeManagerProvider,
            dagger.internal.Provider<CountsProvider> countsProvider,
            dagger.internal.Provider<ProfileRepository> profileServiceProvider,
            dagger.internal.Provider<InteractionsRepository> interactionsRepoProvider,
            dagger.internal.Provider<AppPreferences> appConfigurationProvider,
            dagger.internal.Provider<SessionStore> userIdProvider,
            dagger.internal.Provider<PushHandler> broadcastHandlerProvider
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
     * Parameter order mirrors providePushCoordinator exactly; since every parameter type differs,
     * a reordering there would fail to compile rather than silently swap values.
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
        // checkNotNullFromProvides throws NullPointerException if the provides method returns
        // null, so callers of create and get never receive a null handler.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PushHandlerFactory.Companion.providePushCoordinator(notifyClient, service, scopeManager, counts, profileService, interactionsRepo, appConfiguration, userId, broadcastHandler)
        );
    }

    @Override
    public PushHandler2 get() {
        // Provider lookups happen on every call, so scoping, if any, is decided by the providers
        // passed in and not here.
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
