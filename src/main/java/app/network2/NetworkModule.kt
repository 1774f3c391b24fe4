/*
 * Builds the OkHttp client and Retrofit instance for the API, along with the authenticator that
 * feeds into them. provideRetrofit assembles the interceptor list and base URL, then hands
 * everything to createRetrofit. That method configures a fresh client builder, runs the dev trust
 * setup only when the config's dev override is on, adds the authenticator, the caller's
 * interceptors and an AuthRefreshInterceptor, and wraps the client in Retrofit with a kotlinx
 * serialization JSON converter. The object holds no state, so every call builds a new client and
 * Retrofit.
 */
package app.network2

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.MediaType
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.NetworkConfigUpdater
import app.auth.diagnostics.AuthRefreshInterceptor
import app.auth.diagnostics.AuthTraceListener
import app.network.ApiRegistry
import app.network.interceptors.AuthHeaderInterceptor
import com.aa.swipe.network.domains.auth.retrofit.NetworkAuthenticator
import com.aa.swipe.network.domains.auth.service.AuthService
import com.elvodex.network.id.SessionStore
import contract.ContractMarker
import auth.diagnostics.DiagnosticsSink
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import java.util.concurrent.TimeUnit
import logging.Logger
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.Factory
import token.TokenStore

object NetworkModule {

    fun createRetrofit(
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        networkConfig: NetworkConfig,
        interceptors: List<Interceptor>,
        baseUrl: String,
        authenticator: Authenticator,
        trustManager: X509TrustManager,
        logger: Logger,
        authDiagnostics: AuthTraceListener,
    ): Retrofit {
        // A new builder is created on every call, so settings never leak between clients built
        // here.
        val okHttpClient = OkHttpClient.Builder().apply {
            i(dispatcher)
            h(connectionPool)
            Z(60, TimeUnit.SECONDS)
            V(30, TimeUnit.SECONDS)
            g(30, TimeUnit.SECONDS)

            // installDevTrustManager catches its own exceptions, so a failed trust setup is only
            // logged and the client is still built.
            if (networkConfig.useDevOverride()) {
                // Configure trust manager when dev override is enabled
                installDevTrustManager(this, trustManager, logger)
                // Accept any hostname for DevOverride
                R { _, _ ->
                    true
                }
            }

            c(authenticator)

            // Interceptors are added in list order, which provideRetrofit fixes as API key,
            // geography, performance set, then logging.
            interceptors.forEach { interceptor ->
                this.a(interceptor)
            }

            // AuthRefreshInterceptor is added after all caller interceptors, through a separate
            // builder call, with fixed string arguments.
            b(
                AuthRefreshInterceptor(
                    authDiagnostics,
                    "swipe",
                    "unknown",
                    "Authorization",
                ),
            )
        }.d()

        return Retrofit.b_2()
            .g(okHttpClient)
            .d(baseUrl)
            .b(Factory.asConverterFactory(JsonFormat.json(), MediaType.Companion.a("application/json")))
            .e()
    }

    /**
     * Returns the configured base URL with a trailing slash.
     */
    fun baseUrl(networkConfig: NetworkConfig): String = "${networkConfig.apiBaseUrl()}/"

    /**
     * The NetworkAuthenticator is returned unchanged, only exposed under the Authenticator type
     * that createRetrofit takes.
     */
    fun provideAuthenticator(networkAuthenticator: NetworkAuthenticator): Authenticator = networkAuthenticator

    /**
     * Arguments are passed positionally in declaration order, so reordering these parameters must
     * match NetworkAuthenticator's constructor. AuthService arrives as a Provider rather than an
     * instance.
     */
    @Suppress("LongParameterList")
    fun createNetworkAuthenticator(
        authService: javax.inject.Provider<AuthService>,
        credentialsManager: TokenStore,
        sessionUseCase: DiagnosticsSink,
        networkConfigUpdater: NetworkConfigUpdater,
        userIdProvider: SessionStore,
        logger: Logger,
        authDiagnostics: AuthTraceListener,
    ): NetworkAuthenticator = NetworkAuthenticator(
        authService,
        credentialsManager,
        sessionUseCase,
        networkConfigUpdater,
        userIdProvider,
        logger,
        authDiagnostics,
    )

    /**
     * Performance interceptors come from a Set, so their relative order follows that set's
     * iteration order. The unnamed authenticator argument relies on staying in the sixth position.
     */
    @Suppress("LongParameterList")
    fun provideRetrofit(
        networkConfig: NetworkConfig,
        apiKeyInterceptor: AuthHeaderInterceptor,
        httpLoggingInterceptor: okhttp3.logging.HttpLoggingInterceptor,
        geographyInterceptor: ContractMarker,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
        authenticator: Authenticator,
        trustManager: X509TrustManager,
        logger: Logger,
        authDiagnostics: AuthTraceListener,
        performanceInterceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): Retrofit = createRetrofit(
        dispatcher = dispatcher,
        connectionPool = connectionPool,
        networkConfig = networkConfig,
        interceptors = listOf<Interceptor>(
            apiKeyInterceptor,
            geographyInterceptor,
        ) + performanceInterceptors + httpLoggingInterceptor,
        baseUrl = baseUrl(networkConfig),
        authenticator,
        trustManager = trustManager,
        logger = logger,
        authDiagnostics = authDiagnostics,
    )

    /**
     * Installs the given trust manager on the client builder; failures are logged.
     *
     * Only used when [NetworkConfig.useDevOverride] is true.
     */
    fun installDevTrustManager(
        okBuilder: OkHttpClient.Builder,
        trustManager: X509TrustManager,
        logger: Logger,
    ) {
        // NoSuchAlgorithmException, init failures and the null assertion below all land in the
        // catch block.
        try {
            // Create an SSLContext that uses the provided trust manager
            val sslContext = SSLContext.getInstance("TLS").apply {
                // Null key managers mean no client certificate is offered, and a null SecureRandom
                // uses the platform default.
                init(null, arrayOf<TrustManager>(trustManager), null)
            }

            val sslSocketFactory = sslContext.socketFactory!!
            okBuilder.Y(sslSocketFactory, trustManager)
        } catch (e: Exception) {
            // The ApiRegistry class name serves as the log tag.
            logger.error(ApiRegistry::class.java.name, e, "Could not enable Dev Override TrustManager")
        }
    }
}
