/*
 * Supplies the headers that interceptors share; a subclass calls addCommonHeaders on its request
 * builder before proceeding.
 */
package app.network.interceptors

import com.elvodex.network.id.SessionProvider
import com.aa.swipe.api.NetworkConfig
import okhttp3.Interceptor
import okhttp3.Request
import java.util.Locale

abstract class BaseHeaderInterceptor: Interceptor {

    fun addCommonHeaders(
        requestBuilder: Request.Builder,
        networkConfig: NetworkConfig,
        appIdProvider: SessionProvider,
    ) {
        // Reads the session value current at call time; a blank user ID leaves any existing UMID
        // header untouched.
        val umid: String = appIdProvider.getSessionFlow().value.userId()
        if (!umid.isBlank()) {
            requestBuilder.header("UMID", umid)
        }

        // Built from the default locale, so English in the United States gives "en-US", and a
        // locale without a country gives "en-".
        requestBuilder.header("Accept-Language", String.format(
                Locale.US,
                "%s-%s",
                Locale.getDefault().language,
                Locale.getDefault().country
            )
        )

        requestBuilder.header("User-Agent", networkConfig.userAgent)

    }

    companion object {
        const val SITECODE: String = "sitecode"
    }
}
