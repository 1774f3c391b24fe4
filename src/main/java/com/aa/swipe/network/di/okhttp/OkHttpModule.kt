/*
 * Builds the network layer's pieces: a logging interceptor, an auth header interceptor, and call
 * adapter and converter factories. Logging sends OkHttp's lines to the app Logger at verbose
 * level, splits each message into 4000-character chunks and pretty-prints chunks that parse as a
 * JSON object.
 */
package com.aa.swipe.network.di.okhttp

import adapters.NetworkResultCallAdapterFactory
import adapters.SerializationConverterFactory
import com.elvodex.network.id.SessionProvider
import config.NetworkConfig
import app.network.interceptors.AuthHeaderInterceptor
import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import token.TokenStore

object OkHttpModule {

    fun provideLoggingInterceptor(logger: Logger): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor(
            logger = OkHttpLogger(logger),
        )
        // BASIC logs only request and response lines, without headers or bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        return loggingInterceptor
    }

    fun provideAuthInterceptor(
        credentialsManager: TokenStore,
        networkConfig: NetworkConfig,
        appIdProvider: SessionProvider,
    ) = AuthHeaderInterceptor(
        credentialsManager,
        networkConfig,
        appIdProvider,
    )

    fun provideCallAdapterFactory() = NetworkResultCallAdapterFactory()

    fun provideConverterFactory() = SerializationConverterFactory()

    private class OkHttpLogger(private val logger: Logger) : HttpLoggingInterceptor.Logger {
        private val TAG = "OKHttp"
        override fun log(message: String) {
            // Split large messages into chunks
            val maxLogLength = 4000
            // A 9000-character message gives chunks of 4000, 4000 and 1000; a JSON body cut at a
            // chunk boundary fails to parse and is logged raw.
            message.chunked(maxLogLength).forEach { chunk ->
                if (isJsonPayload(chunk)) {
                    try {
                        // A chunk starting with [ is not a JSON object, so this throws and the
                        // chunk is logged unchanged.
                        val jsonObject = JSONObject(chunk)
                        val prettyJson = jsonObject.toString(2) // indent = 2
                        logger.verbose(TAG, prettyJson)
                    } catch (e: Exception) {
                        // Fallback if not valid JSON
                        logger.verbose(TAG, chunk)
                    }
                } else {
                    logger.verbose(TAG, chunk)
                }
            }
        }

        private fun isJsonPayload(message: String): Boolean {
            // Simple heuristic: check if message starts with { or [
            return message.trim().startsWith("{") || message.trim().startsWith("[")
        }
    }
}
