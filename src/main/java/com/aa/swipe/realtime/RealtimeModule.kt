/*
 * Factory functions that build the realtime networking objects: an OkHttp client with auth and
 * logging interceptors, a web socket service, a cookie auth interceptor and the RtnManager. None
 * of them keeps state, so the caller decides what is shared. createHttpClient needs the
 * interceptor that createWebSocketInterceptor returns, and createWebSocketClient takes the client
 * only through a Provider.
 */
package com.aa.swipe.realtime

import android.content.Context
import app.network.ApiRegistry
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.elvodex.network.id.SessionProvider
import com.elvodex.network.id.SessionStore
import com.aa.swipe.rtn.service.websocket.CookieAuthInterceptor
import com.aa.swipe.rtn.service.websocket.WebSocketService
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.api.NetworkConfig
import app.coroutine.scope.CoroutineScopeProvider
import okhttp3.OkHttpClient
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import logging.Logger
import media.playback.PlaybackSourceStore
import token.TokenStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object RealtimeModule {
    fun createWebSocketClient(
        clientProvider: javax.inject.Provider<OkHttpClient>,
        scopeManager: CoroutineScopeProvider,
        eventTrackingManager: EventTrackingManager
    ): PlaybackSourceStore {
        // The service is returned typed as PlaybackSourceStore, and this call builds no
        // OkHttpClient itself.
        return WebSocketService(clientProvider, scopeManager, eventTrackingManager)
    }

    fun createWebSocketInterceptor(
        credentialsManager: TokenStore,
        userIdProvider: SessionStore,
        appIdProvider: SessionProvider,
        networkConfig: NetworkConfig
    ): CookieAuthInterceptor {
        // Only forwards its four arguments to the CookieAuthInterceptor constructor.
        return CookieAuthInterceptor(credentialsManager, userIdProvider, appIdProvider, networkConfig)
    }

    fun createHttpClient(
        connectionPool: ConnectionPool,
        networkConfig: NetworkConfig,
        trustManager: X509TrustManager,
        webSocketInterceptor: CookieAuthInterceptor,
        httpLoggingInterceptor: okhttp3.logging.HttpLoggingInterceptor,
        logger: Logger
    ): OkHttpClient {
        val okBuilder = OkHttpClient.Builder()
        // Each call gets its own Dispatcher, with OkHttp's default limits of 64 concurrent
        // requests and 5 per host.
        okBuilder.dispatcher(Dispatcher())
        // The pool comes from the caller, so clients built with the same pool can reuse
        // connections.
        okBuilder.connectionPool(connectionPool)
        // Writes may take up to 60 seconds, twice the 30-second read and connect limits set below.
        okBuilder.writeTimeout(60, TimeUnit.SECONDS)
        okBuilder.readTimeout(30, TimeUnit.SECONDS)
        okBuilder.connectTimeout(30, TimeUnit.SECONDS)
        if (networkConfig.useDevOverride()) {
            enableDevTrustManager(okBuilder, trustManager, logger)
            okBuilder.hostnameVerifier(::acceptAnyHostname)
        }
        // OkHttp pings open web sockets every five minutes and fails the socket when a pong does
        // not arrive in time.
        okBuilder.pingInterval(5, TimeUnit.MINUTES)
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees each request only after the auth interceptor has handled it.
        okBuilder.addInterceptor(webSocketInterceptor)
        okBuilder.addInterceptor(httpLoggingInterceptor)
        return okBuilder.build()
    }

    private fun enableDevTrustManager(
        okBuilder: OkHttpClient.Builder,
        trustManager: X509TrustManager,
        logger: Logger
    ) {
        // Dev override: trust whatever the given trust manager accepts
        try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            okBuilder.sslSocketFactory(
                sslContext.socketFactory,
                trustManager
            )
        } catch (e: Exception) {
            // On failure the builder keeps its default SSL setup, and the error is logged with
            // ApiRegistry's class name as the tag.
            logger.error(
                ApiRegistry::class.java.name, e, "Could not enable Dev Override TrustManager"
            )
        }
    }

    // Dev override only: every hostname is accepted
    private fun acceptAnyHostname(s: String?, ss: SSLSession?) = true

    fun createRealtimeManager(
        context: Context,
        scopeManager: CoroutineScopeProvider,
        sessionManager: SessionManager,
        services: MutableMap<RtnToastType, PlaybackSourceStore>,
        affinityCountsProvider: javax.inject.Provider<AffinityCountsProvider>
    ): RtnManager {
        // Gets the app-wide LocalBroadcastManager for the context and passes the services map,
        // keyed by RtnToastType, straight to RtnManager.
        return RtnManager(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context), scopeManager, services, sessionManager, affinityCountsProvider)
    }
}
