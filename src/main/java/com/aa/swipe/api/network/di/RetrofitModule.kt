/*
 * Builds the app's Retrofit clients for Hilt's singleton graph. Four providers, each under its own
 * @Named qualifier, pass an interceptor list and a base URL to createRetrofit. That method wraps a
 * new OkHttpClient around the shared singleton Dispatcher and ConnectionPool. The Retrofit and
 * interceptor providers are unscoped, so each injection builds fresh objects, yet every client
 * shares one call queue and one connection pool. Each client puts a kotlinx.serialization
 * converter ahead of the shared Moshi factory, and it replaces TLS certificate and hostname checks
 * only when NetworkConfig.isSslBypassEnabled is true.
 */
package com.aa.swipe.api.network.di

import android.content.Context
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.BypassTrustManager
import com.aa.swipe.api.network.NetworkClient
import com.aa.swipe.api.network.interceptors.AnonymousKeyInterceptor
import com.aa.swipe.api.network.interceptors.ApiKeyInterceptor
import com.aa.swipe.api.network.interceptors.KillSwitchInterceptor
import com.aa.swipe.api.network.interceptors.TrackingInterceptor
import com.aa.swipe.core.AdvertisingData
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.util.ParserUtil
import com.aa.swipe.R
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import logging.Logger
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.app.AppBackendConfig
import java.util.concurrent.TimeUnit

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {
    /**
     * Carries only the tracking interceptor, so its calls skip HTTP logging and the kill-switch
     * step. It targets the same apiUrl-based base URL as the anon and SSL clients.
     */
    @Provides
    @Named(trackingRetrofit)
    fun provideTrackingRetrofit(
        networkConfig: NetworkConfig,
        trackingInterceptor: TrackingInterceptor,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        moshiConverterFactory: MoshiConverterFactory,
        bypassTrustManager: BypassTrustManager,
    ): Retrofit {
        return createRetrofit(
            dispatcher = dispatcher,
            connectionPool = connectionPool,
            networkConfig = networkConfig,
            interceptors = listOf(trackingInterceptor),
            baseUrl = buildBaseUrl(networkConfig),
            converterFactory = moshiConverterFactory,
            trustManager = bypassTrustManager,
        )
    }

    @Provides
    fun provideTrackingInterceptor(
        networkConfig: NetworkConfig,
        advertisingData: AdvertisingData,
    ): TrackingInterceptor = TrackingInterceptor(networkConfig, advertisingData)

    /**
     * Differs from the SSL client only in its first interceptor, which is AnonymousKeyInterceptor
     * instead of ApiKeyInterceptor. OkHttp runs application interceptors in the order added, so
     * the key step runs before logging and the kill switch, and responses pass back through them
     * in reverse.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    @Provides
    @Named(anonRetrofit)
    fun provideAnonRetrofit(
        networkConfig: NetworkConfig,
        anonymousKeyInterceptor: AnonymousKeyInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        killSwitchInterceptor: KillSwitchInterceptor,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        moshiConverterFactory: MoshiConverterFactory,
        bypassTrustManager: BypassTrustManager,
    ): Retrofit {
        return createRetrofit(
            dispatcher = dispatcher,
            connectionPool = connectionPool,
            networkConfig = networkConfig,
            interceptors = listOf(anonymousKeyInterceptor, httpLoggingInterceptor, killSwitchInterceptor),
            baseUrl = buildBaseUrl(networkConfig),
            converterFactory = moshiConverterFactory,
            trustManager = bypassTrustManager,
        )
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    @Provides
    @Named(sslRetrofit)
    fun provideSslRetrofit(
        networkConfig: NetworkConfig,
        apiKeyInterceptor: ApiKeyInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        killSwitchInterceptor: KillSwitchInterceptor,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        moshiConverterFactory: MoshiConverterFactory,
        bypassTrustManager: BypassTrustManager,
    ): Retrofit {
        return createRetrofit(
            dispatcher = dispatcher,
            connectionPool = connectionPool,
            networkConfig = networkConfig,
            interceptors = listOf(apiKeyInterceptor, httpLoggingInterceptor, killSwitchInterceptor),
            baseUrl = buildBaseUrl(networkConfig),
            converterFactory = moshiConverterFactory,
            trustManager = bypassTrustManager,
        )
    }

    /**
     * Uses the same interceptors as the SSL client, but its base URL comes from AppBackendConfig
     * instead of NetworkConfig.apiUrl. networkConfig is still passed because createRetrofit reads
     * its SSL flag.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    @Provides
    @Named(dynamicUrlRetrofit)
    fun provideDynamicUrlRetrofit(
        @ApplicationContext context: Context,
        networkConfig: NetworkConfig,
        apiKeyInterceptor: ApiKeyInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        killSwitchInterceptor: KillSwitchInterceptor,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        moshiConverterFactory: MoshiConverterFactory,
        bypassTrustManager: BypassTrustManager,
    ): Retrofit {
        return createRetrofit(
            dispatcher = dispatcher,
            connectionPool = connectionPool,
            networkConfig = networkConfig,
            interceptors = listOf(apiKeyInterceptor, httpLoggingInterceptor, killSwitchInterceptor),
            baseUrl = AppBackendConfig.baseUrl + "/",
            converterFactory = moshiConverterFactory,
            trustManager = bypassTrustManager,
        )
    }

    /**
     * Taking a Provider means MemberBalanceManager is resolved only when this method runs. get()
     * is then called at once, so the interceptor holds a concrete instance.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    @Provides
    fun provideKillSwitchInterceptor(
        memberManager: Provider<MemberBalanceManager>,
        parserUtil: ParserUtil,
    ): KillSwitchInterceptor {
        return KillSwitchInterceptor(parserUtil, memberManager.get())
    }

    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor(
                object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        Logger.log("OkHttp", message)
                    }
                },
            )
        // BASIC writes only request and response lines with size and timing, never headers or
        // bodies. Headers added by the key interceptors therefore do not reach the log.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return httpLoggingInterceptor
    }

    @Provides
    fun provideApiKeyInterceptor(
        apiKeyManager: ApiKeyManager,
        networkConfig: NetworkConfig,
        advertisingData: AdvertisingData,
    ): ApiKeyInterceptor = ApiKeyInterceptor(apiKeyManager, networkConfig, advertisingData)

    @Provides
    fun provideAnonymousKeyInterceptor(
        networkConfig: NetworkConfig,
        apiKeyManager: ApiKeyManager,
        advertisingData: AdvertisingData,
    ): AnonymousKeyInterceptor = AnonymousKeyInterceptor(apiKeyManager, networkConfig, advertisingData)

    /**
     * Singleton scope lets every client built here reuse the same pooled connections, even though
     * the Retrofit providers create a new OkHttpClient on each injection.
     */
    @Provides
    @Singleton
    fun provideConnectionPool(): ConnectionPool = ConnectionPool()

    /**
     * One shared Dispatcher means OkHttp's concurrency limits (64 calls in total, 5 per host by
     * default) apply across all four clients together, not per client.
     */
    @Provides
    @Singleton
    fun provideDispatcher(): Dispatcher = Dispatcher()

    @Provides
    @Singleton
    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    /**
     * Installs the given trust manager on the builder. OkHttp's sslSocketFactory overload needs
     * both the socket factory and the same X509TrustManager, so both come from one object.
     */
    fun configureTrustManager(
        okBuilder: OkHttpClient.Builder,
        trustManager: X509TrustManager,
    ) {
        try {
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate, and a null SecureRandom selects the
            // default source. The single trust manager decides which server certificates are
            // accepted.
            sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
            val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
            okBuilder.sslSocketFactory(sslSocketFactory, trustManager)
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Exception,
        ) {
            // On failure the builder keeps OkHttp's default TLS setup. The hostname verifier set
            // by createRetrofit is applied regardless.
            Logger.logError(
                NetworkClient::class.java.name,
                e,
                "Could not enable Dev Override TrustManager",
            )
        }
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/". For example, an apiUrl ending in
     * "/api" becomes ".../api/". An apiUrl that already ends in "/" would end in "//".
     */
    fun buildBaseUrl(networkConfig: NetworkConfig): String = networkConfig.apiUrl + "/"

    /**
     * Called by every Retrofit provider. Apart from the interceptors, base URL and trust manager,
     * all clients get identical timeouts, dispatcher, pool and converters.
     */
    fun createRetrofit(
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        networkConfig: NetworkConfig,
        interceptors: List<Interceptor>,
        baseUrl: String,
        converterFactory: Converter.Factory,
        trustManager: X509TrustManager,
    ): Retrofit {
        val okBuilder = OkHttpClient.Builder()
        okBuilder.dispatcher(dispatcher)
        okBuilder.connectionPool(connectionPool)
        // Writes may take up to 60 seconds, double the 30-second read and connect limits, so large
        // request bodies get more time to upload.
        okBuilder.writeTimeout(60L, TimeUnit.SECONDS)
        okBuilder.readTimeout(30L, TimeUnit.SECONDS)
        okBuilder.connectTimeout(30L, TimeUnit.SECONDS)

        // When the flag is false, OkHttp's default certificate and hostname checks stay in place
        // and trustManager is never used.
        if (networkConfig.isSslBypassEnabled) {
            configureTrustManager(okBuilder, trustManager)

            // Development override: any hostname is accepted
            okBuilder.hostnameVerifier { _, _ -> true }
        }

        // List order is call order: the first interceptor sees the request first and the response
        // last.
        interceptors.forEach { okBuilder.addInterceptor(it) }

        val okClient = okBuilder.build()

        // Retrofit asks converter factories in the order added and uses the first converter
        // returned. Moshi's factory returns a converter for any type, so it must stay last or the
        // kotlinx one would never be consulted.
        return Retrofit.Builder()
            .client(okClient)
            .baseUrl(baseUrl)
            // The generated APIs' methods marked @KotlinxSerializationApi take the kotlinx.serialization converter.
            .addConverterFactory(com.e2p.network._openapigen.generics.KotlinxSerializationConverter(app.network2.JsonFormat.json().asConverterFactory("application/json".toMediaType())))
            .addConverterFactory(converterFactory)
            .build()
    }
}
