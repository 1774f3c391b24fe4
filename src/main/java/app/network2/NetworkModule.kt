package app.network2

import Cu.m_2
import Cu.r_2
import Cu.B_2
import Cu.b_2
import Cu.E_2
import Cu.C_2
import networkconfig.NetworkConfig
import networkconfig.NetworkConfigUpdater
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
import nv.x_2
import ov.c_2
import token.TokenStore

object NetworkModule {

    fun createRetrofit(
        dispatcher: r_2,
        connectionPool: m_2,
        networkConfig: NetworkConfig,
        interceptors: List<B_2>,
        baseUrl: String,
        authenticator: b_2,
        trustManager: X509TrustManager,
        logger: Logger,
        authDiagnostics: AuthTraceListener,
    ): x_2 {
        val okHttpClient = E_2.a_2().apply {
            i(dispatcher)
            h(connectionPool)
            Z(60, TimeUnit.SECONDS)
            V(30, TimeUnit.SECONDS)
            g(30, TimeUnit.SECONDS)

            if (networkConfig.useDevOverride()) {
                // Configure trust manager when dev override is enabled
                installDevTrustManager(this, trustManager, logger)
                // Accept any hostname for DevOverride
                R { _, _ ->
                    true
                }
            }

            c(authenticator)

            interceptors.forEach { interceptor ->
                this.a(interceptor)
            }

            b(
                AuthRefreshInterceptor(
                    authDiagnostics,
                    "swipe",
                    "unknown",
                    "Authorization",
                ),
            )
        }.d()

        return x_2.b_2()
            .g(okHttpClient)
            .d(baseUrl)
            .b(c_2.a(JsonFormat.json(), C_2.e.a("application/json")))
            .e()
    }

    /**
     * Returns the configured base URL with a trailing slash.
     */
    fun baseUrl(networkConfig: NetworkConfig): String = "${networkConfig.apiBaseUrl()}/"

    fun provideAuthenticator(networkAuthenticator: NetworkAuthenticator): b_2 = networkAuthenticator

    @Suppress("LongParameterList")
    fun createNetworkAuthenticator(
        authService: au.a_2<AuthService>,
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

    @Suppress("LongParameterList")
    fun provideRetrofit(
        networkConfig: NetworkConfig,
        apiKeyInterceptor: AuthHeaderInterceptor,
        httpLoggingInterceptor: Uu.a_2,
        geographyInterceptor: ContractMarker,
        dispatcher: r_2,
        connectionPool: m_2,
        authenticator: b_2,
        trustManager: X509TrustManager,
        logger: Logger,
        authDiagnostics: AuthTraceListener,
        performanceInterceptors: Set<@JvmSuppressWildcards B_2>,
    ): x_2 = createRetrofit(
        dispatcher = dispatcher,
        connectionPool = connectionPool,
        networkConfig = networkConfig,
        interceptors = listOf<B_2>(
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
        okBuilder: E_2.a_2,
        trustManager: X509TrustManager,
        logger: Logger,
    ) {
        try {
            // Create an SSLContext that uses the provided trust manager
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, arrayOf<TrustManager>(trustManager), null)
            }

            val sslSocketFactory = sslContext.socketFactory!!
            okBuilder.Y(sslSocketFactory, trustManager)
        } catch (e: Exception) {
            logger.error(ApiRegistry::class.java.name, e, "Could not enable Dev Override TrustManager")
        }
    }
}
