package app.api

import com.squareup.moshi.Moshi
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

open class ApiClient(
    baseUrl: String = defaultBaseUrl,
    private val okHttpClientBuilder: OkHttpClient.Builder? = null,
    protected val serializerBuilder: Moshi.Builder =
            SerializationConfig.serializerBuilder,
    private val callFactory: Call.Factory? = null,
    private val callAdapterFactories: List<CallAdapter.Factory> = listOf(),
    private val converterFactories: List<Converter.Factory> = listOf(
        ScalarsConverterFactory.create(),
        MoshiConverterFactory.create(serializerBuilder.build())
    )
) {

    /**
     * Logger that can be used to debug network connections in Android
     * Set to null or leave out to disable logging
     */
    var logger: ((String) -> Unit)? = null

    /**
     * Base URL of the API
     */
    @JvmField
    var baseUrl: String = baseUrl

    private val serviceCache: MutableMap<String, Interceptor> = mutableMapOf()

    /**
     * Lazily instantiated Retrofit builder
     */
    private val retrofit: Retrofit.Builder by lazy {
        // Reads baseUrl once, on first createService; later assignments to baseUrl are not picked
        // up.
        val builder = Retrofit.Builder().baseUrl(baseUrl)
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }
        builder
    }

    /**
     * Get the OKHttp client builder for creating clients
     * if the client builder doesn't exist, create the logger based client builders
     * @returns the resolved client builder
     */
    private val clientBuilder by lazy {
        // A supplied builder is used as-is, so logger output only works with the default builder.
        okHttpClientBuilder ?: loggingClientBuilder
    }

    /**
     * Lazily instantiated ClientBuilder with a Http Interceptor that can output client logs
     */
    private val loggingClientBuilder by lazy {
        val builder = OkHttpClient().newBuilder()
        val loggingInterceptor =
                HttpLoggingInterceptor { logMessage(it) }.apply { level = HttpLoggingInterceptor.Level.BODY }

        builder.addInterceptor(loggingInterceptor)
        builder
    }

    init {
        ensureTrailingSlash()
    }

    private fun ensureTrailingSlash() {
        if (!baseUrl.endsWith("/")) baseUrl += "/"
    }


    /**
     * Log a message using logger function provided
     */
    protected open fun logMessage(message: String) {
        logger?.invoke(message)
    }

    /**
     * Create a new service
     * @param serviceClass The class of the service to build
     * @param T The class to create
     * @return An instance of the service
     */
    fun <T> createService(serviceClass: Class<T>): T {
        // A supplied callFactory wins; otherwise every call builds a new OkHttpClient from the
        // shared builder.
        return retrofit.callFactory(callFactory ?: clientBuilder.build())
                .build()
                .create(serviceClass)
    }

    companion object {

        /**
         * Get the configured base URL for the API
         */
        protected open val defaultBaseUrl: String by lazy {
            // The system property named by baseUrlKey overrides the localhost fallback.
            System.getProperties().getProperty(baseUrlKey, "http://localhost")
        }

        open val baseUrlKey = "com.lorvobex.coe.mercury.android.sdk.data.baseUrl"
    }
}
