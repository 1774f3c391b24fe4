/*
 * Dagger factory producing a PushHandler2 through PushHandlerFactory.Companion.providePushRouter
 * from seven dependencies: the coordinator's set without MatchesInteractionsService and
 * CoroutineScopeProvider. get resolves each stored provider in field order and hands the values to
 * create, which wraps the call in a null check. No result is cached, so each get call invokes the
 * provides method again.
 */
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
public final class PushRouterFactory implements dagger.internal.Factory<PushHandler2> {

    /**
     * Fields line up one-to-one with create's parameters; adding a dependency means extending the
     * fields, constructor, create and get together.
     */
    private final dagger.internal.Provider<NotificationClient> notifyClientProvider;
    private final dagger.internal.Provider<CountsProvider> countsProvider;
    private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;
    private final dagger.internal.Provider<InteractionsRepository> interactionsRepoProvider;
    private final dagger.internal.Provider<AppPreferences> appConfigurationProvider;
    private final dagger.internal.Provider<SessionStore> userIdProvider;
    private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

    /**
     * Only stores the providers; none is queried until get.
     */
    private PushRouterFactory(
            dagger.internal.Provider<NotificationClient> notifyClientProvider,
            dagger.internal.Provider<CountsProvider> countsProvider,
            dagger.internal.Provider<ProfileRepository> profileServiceProvider,
            dagger.internal.Provider<InteractionsRepository> interactionsRepoProvider,
            dagger.internal.Provider<AppPreferences> appConfigurationProvider,
            dagger.internal.Provider<SessionStore> userIdProvider,
            dagger.internal.Provider<PushHandler> broadcastHandlerProvider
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
     * Argument order follows providePushRouter; each parameter has a distinct type, so a mismatch
     * surfaces as a compile error rather than a swapped value.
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
        // The result of providePushRouter passes through dagger.internal.Preconditions.d before it is returned, as in the
        // sibling factories.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PushHandlerFactory.Companion.providePushRouter(notifyClient, counts, profileService, interactionsRepo, appConfiguration, userId, broadcastHandler)
        );
    }

    @Override
    public PushHandler2 get() {
        // Arguments are evaluated left to right, so NotificationClient is requested first and
        // PushHandler last; an exception from any provider aborts before providePushRouter runs.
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
