/*
 * Builds the real-time event client and an OkHttp client for its socket. createSocket puts the
 * given dependencies into a RealTimeSocketClient, with a JsonRealTimeEventParser built on the
 * supplied Json instance. withTimeouts derives the socket's HTTP client from an existing one.
 */
package realtime.events

import okhttp3.OkHttpClient
import android.content.Context
import app.config3.ConfigSource
import com.e2p.network.rtn.JsonRealTimeEventParser
import apiconfig.ApiConfiguration
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

interface SocketModule {
    /**
     * The companion is named, and its functions are called as SocketModule.createSocket without an
     * instance.
     */
    companion object SocketModuleImpl {
        fun createSocket(
            okHttpClient: OkHttpClient,
            apiConfigurationRepository: ApiConfiguration,
            brandDetailsRepository: ConfigSource,
            context: Context,
            json: Json
        ): RealTimeEventClient =
            RealTimeSocketClient(
                okHttpClient = okHttpClient,
                apiConfigurationRepository = apiConfigurationRepository,
                brandDetailsRepository = brandDetailsRepository,
                context = context,
                parserInteractor = JsonRealTimeEventParser(json)
            )

        // Builds a separate client from parts of the default one, with its own 20 s and 60 s time settings.
        fun withTimeouts(defaultClient: OkHttpClient): OkHttpClient {
            // Only the dispatcher and connection pool come from defaultClient, so threads and
            // pooled connections are shared. Interceptors and its other settings are not copied.
            // The ping interval makes OkHttp send a ping every 20 s and fail the socket when no
            // pong returns.
            return OkHttpClient.Builder()
                .dispatcher(defaultClient.dispatcher)
                .connectionPool(defaultClient.connectionPool)
                .pingInterval(20, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        }
    }
}
