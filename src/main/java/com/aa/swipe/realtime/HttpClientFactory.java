package com.aa.swipe.realtime;

import Cu.E_2;
import Cu.m_2;

import javax.net.ssl.X509TrustManager;

import config.NetworkConfig;
import Uu.a_2;
import com.aa.swipe.rtn.service.websocket.CookieAuthInterceptor;
import logging.Logger;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Builds the HTTP client from a connection pool, network config, trust manager, cookie auth
 * interceptor, logging interceptor and logger.
 */
public final class HttpClientFactory implements c_2<E_2> {
    private final g_2<m_2> connectionPoolProvider;

    private final g_2<NetworkConfig> networkConfigProvider;

    private final g_2<X509TrustManager> trustManagerProvider;

    private final g_2<CookieAuthInterceptor> webSocketInterceptorProvider;

    private final g_2<a_2> httpLoggingInterceptorProvider;

    private final g_2<Logger> loggerProvider;

    private HttpClientFactory(g_2<m_2> connectionPoolProvider,
                              g_2<NetworkConfig> networkConfigProvider,
                              g_2<X509TrustManager> trustManagerProvider,
                              g_2<CookieAuthInterceptor> webSocketInterceptorProvider,
                              g_2<a_2> httpLoggingInterceptorProvider,
                              g_2<Logger> loggerProvider) {
        this.connectionPoolProvider = connectionPoolProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.webSocketInterceptorProvider = webSocketInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * All six providers are resolved on every call.
     */
    @Override
    public E_2 get() {
        return provideHttpClient(connectionPoolProvider.get(), networkConfigProvider.get(),
                trustManagerProvider.get(), webSocketInterceptorProvider.get(),
                httpLoggingInterceptorProvider.get(), loggerProvider.get());
    }

    /**
     * The arguments are passed to createHttpClient in the same positional order. The interceptor
     * is the one WebSocketServiceFactory produces, so the client depends on the token and session
     * stores behind it.
     */
    public static E_2 provideHttpClient(m_2 connectionPool,
                                        NetworkConfig networkConfig,
                                        X509TrustManager trustManager,
                                        CookieAuthInterceptor webSocketInterceptor,
                                        a_2 httpLoggingInterceptor,
                                        Logger logger) {
        return f_2.d(
                RealtimeModule.INSTANCE.createHttpClient(connectionPool, networkConfig, trustManager,
                        webSocketInterceptor, httpLoggingInterceptor, logger));
    }
}
