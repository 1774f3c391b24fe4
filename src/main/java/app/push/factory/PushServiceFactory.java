/*
 * Dagger factory producing a PushHandler2 via PushHandlerFactory.Companion.providePushService; it
 * is the only factory here that takes Android Resources, and it needs no SessionStore. get
 * resolves the five providers in field order and passes the values to create, which null-checks
 * the provides method's result. Nothing is cached between calls.
 */
package app.push.factory;

import android.content.res.Resources;

import com.aa.swipe.network.domains.counts.provider.CountsProvider;
import com.aa.swipe.network.domains.profile.service.ProfileRepository;
import com.aa.swipe.notify.NotificationClient;
import com.aa.swipe.push.PushHandler;
import com.aa.swipe.push.PushHandler2;

/**
 * Provider-style factory for PushHandler2. Delegates to
 * PushHandlerFactory's wiring.
 */
public final class PushServiceFactory implements dagger.internal.Factory<PushHandler2> {

    /**
     * Resources comes from a provider like the rest, so this factory relies on the graph supplying
     * an Android Resources binding.
     */
    private final dagger.internal.Provider<Resources> resourcesProvider;
    private final dagger.internal.Provider<NotificationClient> notifyClientProvider;
    private final dagger.internal.Provider<CountsProvider> countsProvider;
    private final dagger.internal.Provider<ProfileRepository> profileServiceProvider;
    private final dagger.internal.Provider<PushHandler> broadcastHandlerProvider;

    private PushServiceFactory(
            dagger.internal.Provider<Resources> resourcesProvider,
            dagger.internal.Provider<NotificationClient> notifyClientProvider,
            dagger.internal.Provider<CountsProvider> countsProvider,
            dagger.internal.Provider<ProfileRepository> profileServiceProvider,
            dagger.internal.Provider<PushHandler> broadcastHandlerProvider
    ) {
        this.resourcesProvider = resourcesProvider;
        this.notifyClientProvider = notifyClientProvider;
        this.countsProvider = countsProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.broadcastHandlerProvider = broadcastHandlerProvider;
    }

    /**
     * Callable directly with existing instances; throws NullPointerException through
     * checkNotNullFromProvides if providePushService yields null.
     */
    public static PushHandler2 create(
            Resources resources,
            NotificationClient notifyClient,
            CountsProvider counts,
            ProfileRepository profileService,
            PushHandler broadcastHandler
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PushHandlerFactory.Companion.providePushService(resources, notifyClient, counts, profileService, broadcastHandler)
        );
    }

    @Override
    public PushHandler2 get() {
        // Five provider lookups per call, Resources first; a failure in any of them stops before
        // the handler is built.
        return create(
                resourcesProvider.get(),
                notifyClientProvider.get(),
                countsProvider.get(),
                profileServiceProvider.get(),
                broadcastHandlerProvider.get()
        );
    }
}
