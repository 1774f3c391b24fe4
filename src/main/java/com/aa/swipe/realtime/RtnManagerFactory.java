/*
 * Dagger factory for RtnManager. It gathers the Android context, a coroutine scope provider, the
 * session manager and a map from RtnToastType to PlaybackSourceStore, then calls
 * RealtimeModule.createRealtimeManager. The counts dependency is the only one passed on as a
 * provider rather than as a resolved value. Each get() resolves the other four again and calls the
 * module again.
 */
package com.aa.swipe.realtime;

import android.content.Context;

import java.util.Map;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.session.manager.SessionManager;
import media.playback.PlaybackSourceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RtnManagerFactory implements Factory<RtnManager> {
    private final Provider<Context> contextProvider;

    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * Maps each toast type to its PlaybackSourceStore, the type AnalyticsServiceFactory produces.
     * The whole map is resolved on every get().
     */
    private final Provider<Map<RtnToastType, PlaybackSourceStore>> servicesProvider;

    private final Provider<AffinityCountsProvider> affinityCountsProvider;

    private RtnManagerFactory(Provider<Context> contextProvider,
                              Provider<CoroutineScopeProvider> scopeManagerProvider,
                              Provider<SessionManager> sessionManagerProvider,
                              Provider<Map<RtnToastType, PlaybackSourceStore>> servicesProvider,
                              Provider<AffinityCountsProvider> affinityCountsProvider) {
        this.contextProvider = contextProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.servicesProvider = servicesProvider;
        this.affinityCountsProvider = affinityCountsProvider;
    }

    @Override
    public RtnManager get() {
        // affinityCountsProvider is passed without calling get(), so no AffinityCountsProvider is
        // created here. The module receives the provider itself.
        return provideRtnManager(contextProvider.get(), scopeManagerProvider.get(), sessionManagerProvider.get(), servicesProvider.get(), affinityCountsProvider);
    }

    public static RtnManager provideRtnManager(Context context,
                                               CoroutineScopeProvider scopeManager,
                                               SessionManager sessionManager,
                                               Map<RtnToastType, PlaybackSourceStore> services,
                                               javax.inject.Provider<AffinityCountsProvider> affinityCountsProviderLazy) {
        // A null result from createRealtimeManager becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                RealtimeModule.INSTANCE.createRealtimeManager(context, scopeManager, sessionManager, services, affinityCountsProviderLazy));
    }
}
