/*
 * Dagger factory that builds a PlaybackSourceStore by passing an OkHttpClient provider, a
 * coroutine scope provider and an event tracking manager to RealtimeModule.createWebSocketClient.
 * It keeps no instance, so each get() resolves the scope and tracking providers again and calls
 * the module again.
 */
package com.aa.swipe.realtime;

import okhttp3.OkHttpClient;

import app.coroutine.scope.CoroutineScopeProvider;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import media.playback.PlaybackSourceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsServiceFactory implements Factory<PlaybackSourceStore> {
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<CoroutineScopeProvider> scopeManagerProvider;

    private final Provider<EventTrackingManager> eventTrackingManagerProvider;
    private AnalyticsServiceFactory(Provider<OkHttpClient> clientProvider,
                                    Provider<CoroutineScopeProvider> scopeManagerProvider, Provider<EventTrackingManager> eventTrackingManagerProvider) {
        this.clientProvider = clientProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    @Override
    public PlaybackSourceStore get() {
        // The client provider is passed without calling get(), so this factory never builds an
        // OkHttpClient. When, or whether, one is resolved is up to createWebSocketClient.
        return provideAnalyticsService(clientProvider, scopeManagerProvider.get(),eventTrackingManagerProvider.get());
    }

    public static PlaybackSourceStore provideAnalyticsService(javax.inject.Provider<OkHttpClient> clientLazy,
                                                              CoroutineScopeProvider scopeManager, EventTrackingManager eventTrackingManager) {
        // A null result from the module throws a NullPointerException here instead of reaching
        // consumers.
        return Preconditions.checkNotNullFromProvides(RealtimeModule.INSTANCE.createWebSocketClient(clientLazy, scopeManager, eventTrackingManager));
    }
}
