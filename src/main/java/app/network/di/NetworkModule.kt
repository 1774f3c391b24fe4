/*
 * Builds the shared OkHttpClient and the Retrofit instance that uses it. createRetrofit takes the
 * client that createOkHttpClient returns, so the client must be made first. Both read
 * ApiConfiguration: the client reads its url and Retrofit reads its host.
 */
package app.network.di

import api.ApiConfiguration
import app.auth.diagnostics.AuthRefreshInterceptor
import app.auth.diagnostics.AuthTraceListener
import app.interceptors.BaseUrlInterceptor
import auth.HeaderAuthenticationInterceptor
import com.aa.swipe.network.domains.auth.retrofit.NetworkAuthenticator
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Converter
import retrofit2.Retrofit

object NetworkModule {

    fun createOkHttpClient(
        headerAuthenticationInterceptor: HeaderAuthenticationInterceptor,
        hostNameOkHttpInterceptor: BaseUrlInterceptor,
        authenticator: NetworkAuthenticator,
        authDiagnostics: AuthTraceListener,
        apiConfigurationRepository: ApiConfiguration,
    ): OkHttpClient {
        // Application interceptors run in the order added, so the host-name interceptor sees each
        // request before header authentication does. The network interceptor runs later, once per
        // network attempt. The authenticator is consulted when a response demands authentication.
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .addInterceptor(interceptor = hostNameOkHttpInterceptor)
            .addInterceptor(interceptor = headerAuthenticationInterceptor)
            .authenticator(
                authenticator = authenticator.createAuthenticator(
                    baseUrl = "e2p",
                    isBypassEnabled = { apiConfigurationRepository.url.isEmpty() }
                )
            )
            .addNetworkInterceptor(
                interceptor = AuthRefreshInterceptor(
                    tracer = authDiagnostics,
                    operation = "e2p",
                    baseUrl = "e2p_store",
                    authHeaderName = "Authorization",
                )
            )
            .build()
    }

    fun createRetrofit(
        jsonConverterFactory: Converter.Factory,
        okHttpClient: OkHttpClient,
        apiConfigurationRepository: ApiConfiguration,
    ): Retrofit {
        val env = apiConfigurationRepository.host
        // The trailing slash is required because Retrofit rejects base URLs whose path does not
        // end in a slash.
        val baseUrl = "https://$env/"

        return Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(jsonConverterFactory)
            .client(okHttpClient)
            .build()
    }
}
