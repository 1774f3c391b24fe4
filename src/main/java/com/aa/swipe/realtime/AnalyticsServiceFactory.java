package com.aa.swipe.realtime;

import Cu.E_2;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import media.playback.PlaybackSourceStore;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the PlaybackSourceStore through createWebSocketClient.
 */
public final class AnalyticsServiceFactory implements c_2<PlaybackSourceStore> {
    private final g_2<E_2> clientProvider;

    private final g_2<CoroutineScopeProvider> scopeManagerProvider;

    private final g_2<EventTrackingManager> eventTrackingManagerProvider;
    private AnalyticsServiceFactory(g_2<E_2> clientProvider,
                                    g_2<CoroutineScopeProvider> scopeManagerProvider, g_2<EventTrackingManager> eventTrackingManagerProvider) {
        this.clientProvider = clientProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    /**
     * Only the scope and event tracking providers are resolved here; the client provider is passed
     * as is, so the store decides when to obtain the client.
     */
    @Override
    public PlaybackSourceStore get() {
        return provideAnalyticsService(clientProvider, scopeManagerProvider.get(),eventTrackingManagerProvider.get());
    }

    public static PlaybackSourceStore provideAnalyticsService(au.a_2<E_2> clientLazy,
                                                              CoroutineScopeProvider scopeManager, EventTrackingManager eventTrackingManager) {
        return f_2.d(RealtimeModule.INSTANCE.createWebSocketClient(clientLazy, scopeManager, eventTrackingManager));
    }
}
