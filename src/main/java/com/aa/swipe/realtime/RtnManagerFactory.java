package com.aa.swipe.realtime;

import android.content.Context;

import java.util.Map;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider;
import com.aa.swipe.session.manager.SessionManager;
import media.playback.PlaybackSourceStore;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the RtnManager from five providers through RealtimeModule.
 */
public final class RtnManagerFactory implements c_2<RtnManager> {
    private final g_2<Context> contextProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<SessionManager> sessionManagerProvider;

    private final g_2<Map<RtnToastType, PlaybackSourceStore>> servicesProvider;

    private final g_2<AffinityCountsProvider> affinityCountsProvider;

    private RtnManagerFactory(g_2<Context> contextProvider,
                              g_2<CoroutineScopeProvider> scopeManagerProvider,
                              g_2<SessionManager> sessionManagerProvider,
                              g_2<Map<RtnToastType, PlaybackSourceStore>> servicesProvider,
                              g_2<AffinityCountsProvider> affinityCountsProvider) {
        this.contextProvider = contextProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.servicesProvider = servicesProvider;
        this.affinityCountsProvider = affinityCountsProvider;
    }

    /**
     * Each call resolves the context, scope, session and services providers at that moment and
     * builds a new manager from them.
     */
    @Override
    public RtnManager get() {
        // The affinity counts provider is passed as is, without get(), so the manager decides when
        // that instance is obtained.
        return provideRtnManager(contextProvider.get(), scopeManagerProvider.get(), sessionManagerProvider.get(), servicesProvider.get(), affinityCountsProvider);
    }

    /**
     * Arguments go to createRealtimeManager in the same order; the services map is keyed by toast
     * type.
     */
    public static RtnManager provideRtnManager(Context context,
                                               CoroutineScopeProvider scopeManager,
                                               SessionManager sessionManager,
                                               Map<RtnToastType, PlaybackSourceStore> services,
                                               au.a_2<AffinityCountsProvider> affinityCountsProviderLazy) {
        return f_2.d(
                RealtimeModule.INSTANCE.createRealtimeManager(context, scopeManager, sessionManager, services, affinityCountsProviderLazy));
    }
}
