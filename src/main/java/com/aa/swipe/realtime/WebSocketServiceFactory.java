/*
 * Dagger factory for the CookieAuthInterceptor that HttpClientFactory takes as its interceptor
 * argument. get() resolves a token store, a session store, a session provider and the network
 * config, then passes them in that order to RealtimeModule.createWebSocketInterceptor. Nothing is
 * cached here, so each get() goes through the module again.
 */
package com.aa.swipe.realtime;

import com.aa.swipe.rtn.service.websocket.CookieAuthInterceptor;
import com.elvodex.network.id.SessionProvider;
import com.elvodex.network.id.SessionStore;
import config.NetworkConfig;
import token.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebSocketServiceFactory implements Factory<CookieAuthInterceptor> {
    /**
     * The token store is the module's first argument.
     */
    private final Provider<TokenStore> credentialsManagerProvider;

    private final Provider<SessionStore> userIdProvider;

    /**
     * Typed SessionProvider but stored as appIdProvider, it reaches createWebSocketInterceptor as
     * the third argument.
     */
    private final Provider<SessionProvider> appIdProvider;

    private final Provider<NetworkConfig> networkConfigProvider;

    private WebSocketServiceFactory(Provider<TokenStore> credentialsManagerProvider,
                                    Provider<SessionStore> userIdProvider,
                                    Provider<SessionProvider> appIdProvider,
                                    Provider<NetworkConfig> networkConfigProvider) {
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.userIdProvider = userIdProvider;
        this.appIdProvider = appIdProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public CookieAuthInterceptor get() {
        return provideWebSocketService(credentialsManagerProvider.get(), userIdProvider.get(),
                appIdProvider.get(), networkConfigProvider.get());
    }

    public static CookieAuthInterceptor provideWebSocketService(TokenStore credentialsManager,
                                                                SessionStore userId,
                                                                SessionProvider appId,
                                                                NetworkConfig networkConfig) {
        // Throws NullPointerException if the module returns null, so callers of get() never
        // receive null.
        return Preconditions.checkNotNullFromProvides(
                RealtimeModule.INSTANCE.createWebSocketInterceptor(credentialsManager, userId, appId, networkConfig));
    }
}
