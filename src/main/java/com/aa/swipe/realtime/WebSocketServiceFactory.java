package com.aa.swipe.realtime;

import com.aa.swipe.rtn.service.websocket.CookieAuthInterceptor;
import com.elvodex.network.id.SessionProvider;
import com.elvodex.network.id.SessionStore;
import config.NetworkConfig;
import token.TokenStore;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the CookieAuthInterceptor that HttpClientFactory takes as its interceptor input.
 */
public final class WebSocketServiceFactory implements c_2<CookieAuthInterceptor> {
    private final g_2<TokenStore> credentialsManagerProvider;

    private final g_2<SessionStore> userIdProvider;

    private final g_2<SessionProvider> appIdProvider;

    private final g_2<NetworkConfig> networkConfigProvider;

    private WebSocketServiceFactory(g_2<TokenStore> credentialsManagerProvider,
                                    g_2<SessionStore> userIdProvider,
                                    g_2<SessionProvider> appIdProvider,
                                    g_2<NetworkConfig> networkConfigProvider) {
        this.credentialsManagerProvider = credentialsManagerProvider;
        this.userIdProvider = userIdProvider;
        this.appIdProvider = appIdProvider;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public CookieAuthInterceptor get() {
        // Arguments are positional and must stay in constructor order: token store, session store,
        // session provider, network config. The field names do not match their types, so go by
        // type when reordering.
        return provideWebSocketService(credentialsManagerProvider.get(), userIdProvider.get(),
                appIdProvider.get(), networkConfigProvider.get());
    }

    public static CookieAuthInterceptor provideWebSocketService(TokenStore credentialsManager,
                                                                SessionStore userId,
                                                                SessionProvider appId,
                                                                NetworkConfig networkConfig) {
        return f_2.d(
                RealtimeModule.INSTANCE.createWebSocketInterceptor(credentialsManager, userId, appId, networkConfig));
    }
}
