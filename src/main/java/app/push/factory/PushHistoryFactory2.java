/*
 * Dagger factory that builds a PushHistoryImporter from a PushItemRepository and a SessionStore
 * via PushHandlerFactory.Companion.providePushHistoryImporter, with get resolving both providers
 * before delegating to create.
 */
package app.push.factory;

import app.push2.PushItemRepository;
import com.aa.swipe.push.domain.PushHistoryImporter;
import com.elvodex.network.id.SessionStore;

/**
 * Provider-style factory for PushHistoryImporter. Delegates to
 * PushHandlerFactory's wiring.
 */
public final class PushHistoryFactory2 implements dagger.internal.Factory<PushHistoryImporter> {

    private final dagger.internal.Provider<PushItemRepository> pushHistoryRepoProvider;
    private final dagger.internal.Provider<SessionStore> userIdProvider;

    private PushHistoryFactory2(
            dagger.internal.Provider<PushItemRepository> pushHistoryRepoProvider,
            dagger.internal.Provider<SessionStore> userIdProvider
    ) {
        this.pushHistoryRepoProvider = pushHistoryRepoProvider;
        this.userIdProvider = userIdProvider;
    }

    /**
     * Usable without providers; a null result from the provides method raises NullPointerException
     * through checkNotNullFromProvides.
     */
    public static PushHistoryImporter create(
            PushItemRepository pushHistoryRepo,
            SessionStore userId
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PushHandlerFactory.Companion.providePushHistoryImporter(pushHistoryRepo, userId)
        );
    }

    @Override
    public PushHistoryImporter get() {
        // The repository is requested before the session store, and nothing is cached between
        // calls.
        return create(
                pushHistoryRepoProvider.get(),
                userIdProvider.get()
        );
    }
}
