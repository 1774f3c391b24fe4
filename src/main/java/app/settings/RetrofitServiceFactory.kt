package app.settings

import app.api.ApiClient
import app.component.InterceptorRegistry
import app.model.DomainAccessToken
import encryption.EncryptionMode
import app.network.BaseUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.concurrent.TimeUnit

class RetrofitServiceFactory(
    private val interceptors: InterceptorRegistry,
) : ServiceFactory {
    /**
     * Shared base client. A zero read, write or call timeout means none, so only connecting is
     * bounded, at 110 seconds.
     */
    private val client = OkHttpClient.Builder()
        .readTimeout(0, TimeUnit.SECONDS)
        .writeTimeout(0, TimeUnit.SECONDS)
        .callTimeout(0, TimeUnit.SECONDS)
        .connectTimeout(110, TimeUnit.SECONDS)
        .build()

    private val serviceCache = ServiceCache()

    override fun <T : Any> createService(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        baseUrl: BaseUrl,
        serviceClass: Class<T>
    ): T {
        // The JWT is part of the key, so a new token builds a new service and stale ones age out
        // of the cache.
        val serviceKey = ServiceKey(
            clientKey = ClientKey(
                baseUrl = baseUrl.toString(),
                jwt = accessToken?.jwt,
                encryptionMode = ClientEncryptionMode.fromMode(bodyEncryptionMode),
            ),
            serviceClassName = serviceClass.name,
        )
        return getOrCreateService(serviceKey) {
            buildRetrofit(
                accessToken = accessToken,
                bodyEncryptionMode = bodyEncryptionMode,
                baseUrl = baseUrl,
            ).createService(serviceClass)
        }
    }

    override fun <T : Any> createBrandService(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        serviceClass: Class<T>,
        retryOnConnectionFailure: Boolean,
    ): T {
        val serviceKey = ServiceKey(
            clientKey = ClientKey(
                baseUrl = brandConfiguration.baseUrl.toString(),
                jwt = accessToken?.jwt,
                encryptionMode = ClientEncryptionMode.fromMode(bodyEncryptionMode),
                retryOnConnectionFailure = retryOnConnectionFailure,
            ),
            serviceClassName = serviceClass.name,
        )
        return getOrCreateService(serviceKey) {
            buildBrandRetrofit(
                accessToken = accessToken,
                bodyEncryptionMode = bodyEncryptionMode,
                brandConfiguration = brandConfiguration,
                retryOnConnectionFailure = retryOnConnectionFailure,
            ).createService(serviceClass)
        }
    }


    /**
     * Interceptors run in the order added: brand headers, auth, body encryption, then registered
     * ones. The encryption step therefore sees all headers set here.
     */
    private fun newClientBuilder(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration?,
    ): OkHttpClient.Builder {
        return client.newBuilder().apply {
            // Added even without a brand. A null configuration only omits the app-version header.
            addInterceptor(BrandHeaderInterceptor(brandConfiguration))

            accessToken?.let { addInterceptor(AuthInterceptor(it)) }

            if (bodyEncryptionMode is EncryptionMode.Encrypted) {
                addInterceptor(bodyEncryptionMode.interceptor)
            }

            interceptors.getInterceptors().forEach { addInterceptor(it) }
        }
    }

    private class AuthInterceptor(
        private val accessToken: DomainAccessToken,
    ) : Interceptor {
        /**
         * addHeader appends and does not replace an Authorization header that is already on the
         * request.
         */
        override fun intercept(chain: Interceptor.Chain) = chain.proceed(
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer ${accessToken.jwt}")
                .build()
        )
    }

    private class BrandHeaderInterceptor(
        private val brandConfiguration: BrandConfiguration?,
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return with(chain.request().newBuilder()) {
                addHeader("P2P-Semantic-Version", "2.2.0")
                addHeader("P2P-Platform", "android")
                brandConfiguration?.appVersion?.let { appVersion ->
                    addHeader("P2P-Brand-App-Version", appVersion)
                }
                build()
            }.let(chain::proceed)
        }
    }

    /**
     * The lock makes check-then-create atomic, so concurrent callers share one instance. Reads
     * also need it, because an access-ordered map reorders itself on get.
     */
    @Synchronized
    private fun <T : Any> getOrCreateService(
        serviceKey: ServiceKey,
        creator: () -> T,
    ): T {
        // The key holds the service class name, so a hit stores an instance of that same class.
        @Suppress("UNCHECKED_CAST")
        return (serviceCache[serviceKey] as? T)
            ?: creator().also { serviceCache[serviceKey] = it }
    }

    fun buildBrandRetrofit(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        retryOnConnectionFailure: Boolean,
    ): ApiClient {
        val baseUrl = brandConfiguration.baseUrl
        val clientBuilder = newClientBuilder(
            accessToken = accessToken,
            bodyEncryptionMode = bodyEncryptionMode,
            brandConfiguration = brandConfiguration,
        ).retryOnConnectionFailure(retryOnConnectionFailure)

        return ApiClient(
            baseUrl = baseUrl.toString(),
            okHttpClientBuilder = clientBuilder,
        )
    }

    fun buildRetrofit(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        baseUrl: BaseUrl
    ): ApiClient {
        return ApiClient(
            baseUrl = baseUrl.toString(),
            okHttpClientBuilder = newClientBuilder(
                accessToken = accessToken,
                bodyEncryptionMode = bodyEncryptionMode,
                brandConfiguration = null,
            ),
        )
    }

    private data class ClientKey(
        val baseUrl: String,
        val jwt: String?,
        val encryptionMode: ClientEncryptionMode,
        val retryOnConnectionFailure: Boolean = true,
    )

    /**
     * Identifies the mode by the interceptor's class and cacheKey(), not its instance.
     * Interceptors that are equal by both share cached services.
     */
    private sealed interface ClientEncryptionMode {
        data object None : ClientEncryptionMode

        data class Encrypted(
            val interceptorClassName: String,
            val interceptorCacheKey: String,
        ) : ClientEncryptionMode

        companion object Factory {
            fun fromMode(mode: EncryptionMode.Variant): ClientEncryptionMode {
                return when (mode) {
                    is EncryptionMode.Encrypted -> Encrypted(
                        interceptorClassName = mode.interceptor::class.java.name,
                        interceptorCacheKey = mode.interceptor.publicKeyId,
                    )

                    else -> None
                }
            }
        }
    }

    private data class ServiceKey(
        val clientKey: ClientKey,
        val serviceClassName: String,
    )

    // Access-ordered map that drops the least recently used service once full.
    private class ServiceCache : LinkedHashMap<ServiceKey, Any>(
        CACHE_SIZE,
        0.75f,
        true
    ) {
        /**
         * Checked after each insert. For example, the 25th distinct key evicts the least recently
         * used entry. Callers still holding an evicted service can keep using it.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<ServiceKey, Any>?): Boolean {
            return size > CACHE_SIZE
        }
    }

    companion object {
        /**
         * Also the map's initial capacity.
         */
        private const val CACHE_SIZE = 24
    }
}
