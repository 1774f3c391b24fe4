/*
 * Dagger factory for the OkHttpClient. get() resolves six providers (connection pool, network
 * config, X.509 trust manager, cookie auth interceptor, logging interceptor and logger) and passes
 * them in that order to RealtimeModule.createHttpClient. No instance is kept, so each get()
 * resolves all six again and calls the module again. It takes the CookieAuthInterceptor type that
 * WebSocketServiceFactory produces, and it returns the OkHttpClient type that
 * AnalyticsServiceFactory receives as a provider.
 */
package com.aa.swipe.realtime;

import okhttp3.OkHttpClient;
import okhttp3.ConnectionPool;

import javax.net.ssl.X509TrustManager;

import config.NetworkConfig;
import okhttp3.logging.HttpLoggingInterceptor;
import com.aa.swipe.rtn.service.websocket.CookieAuthInterceptor;
import logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<ConnectionPool> connectionPoolProvider;

    private final Provider<NetworkConfig> networkConfigProvider;

    private final Provider<X509TrustManager> trustManagerProvider;

    /**
     * This field is typed as the cookie auth interceptor and reaches createHttpClient as its
     * fourth argument.
     */
    private final Provider<CookieAuthInterceptor> webSocketInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private final Provider<Logger> loggerProvider;

    private HttpClientFactory(Provider<ConnectionPool> connectionPoolProvider,
                              Provider<NetworkConfig> networkConfigProvider,
                              Provider<X509TrustManager> trustManagerProvider,
                              Provider<CookieAuthInterceptor> webSocketInterceptorProvider,
                              Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
                              Provider<Logger> loggerProvider) {
        this.connectionPoolProvider = connectionPoolProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.trustManagerProvider = trustManagerProvider;
        this.webSocketInterceptorProvider = webSocketInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public OkHttpClient get() {
        // All six providers are resolved before the module call. A failure in any one of them
        // surfaces here, and then no client is built.
        return provideHttpClient(connectionPoolProvider.get(), networkConfigProvider.get(),
                trustManagerProvider.get(), webSocketInterceptorProvider.get(),
                httpLoggingInterceptorProvider.get(), loggerProvider.get());
    }

    public static OkHttpClient provideHttpClient(ConnectionPool connectionPool,
                                        NetworkConfig networkConfig,
                                        X509TrustManager trustManager,
                                        CookieAuthInterceptor webSocketInterceptor,
                                        HttpLoggingInterceptor httpLoggingInterceptor,
                                        Logger logger) {
        // Throws NullPointerException if createHttpClient returns null.
        return Preconditions.checkNotNullFromProvides(
                RealtimeModule.INSTANCE.createHttpClient(connectionPool, networkConfig, trustManager,
                        webSocketInterceptor, httpLoggingInterceptor, logger));
    }
}
