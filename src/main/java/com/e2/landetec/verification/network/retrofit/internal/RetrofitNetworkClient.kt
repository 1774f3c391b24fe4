/*
 * Turns calls on the Retrofit-generated VerificationApi into Kotlin Result values for the
 * LandeTecApi contract, so callers see failures as values rather than exceptions. Each call either
 * yields the decoded body, a VerificationException for HTTP-level problems, or the caught
 * Throwable for transport or decoding errors. Coroutine cancellation is the one exception that
 * still propagates. Instances come from the companion's create, which wires the supplied call
 * factory, base URL and a kotlinx JSON converter into Retrofit.
 */
package com.e2.landetec.verification.network.retrofit.internal

import com.e2.landetec.verification.core.internal.api.ClientConfigResponse
import com.e2.landetec.verification.core.internal.api.CreateAttemptRequest
import com.e2.landetec.verification.core.internal.api.CreateAttemptResponse
import com.e2.landetec.verification.core.internal.api.RulesResponse
import com.e2.landetec.verification.core.internal.api.SdkEventRequest
import com.e2.landetec.verification.core.internal.api.SubmitAttemptRequest
import com.e2.landetec.verification.core.internal.api.SubmitAttemptResponse
import com.e2.landetec.verification.core.internal.api.VerificationException

import java.util.concurrent.CancellationException

import kotlinx.serialization.json.Json

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType

import retrofit2.converter.kotlinx.serialization.asConverterFactory

import retrofit2.Response
import retrofit2.Retrofit

import app.landetec.verification.LandeTecApi

internal class RetrofitNetworkClient(
    private val api: VerificationApi,
) : LandeTecApi {

    override suspend fun fetchRules(): Result<RulesResponse> {
        return try {
            val response = api.getRules()
            if (response.isSuccessful) {
                // A 2xx response without a body (for example 204) has a null body, so it becomes
                // an Http failure carrying the real status code and the text "Empty body".
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(
                    VerificationException.Http(response.code(), "Empty body"),
                )
            } else {
                // The error body is read once here as text; a null error body leaves bodyMsg null.
                Result.failure(
                    VerificationException.Http(
                        httpCode = response.code(),
                        bodyMsg = response.errorBody()?.string(),
                    ),
                )
            }
        } catch (c: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates; this catch must stay above
            // the Throwable catch, which would otherwise swallow it into a failed Result.
            throw c
        } catch (t: Throwable) {
            // Network I/O errors and JSON decoding errors from the converter both end up here as
            // failures.
            Result.failure(t)
        }
    }

    override suspend fun fetchClientConfig(): Result<ClientConfigResponse> {
        return try {
            val response = api.getClientConfig()
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(
                    VerificationException.Http(response.code(), "Empty body"),
                )
            } else {
                Result.failure(
                    VerificationException.Http(
                        httpCode = response.code(),
                        bodyMsg = response.errorBody()?.string(),
                    ),
                )
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun createAttempt(
        request: CreateAttemptRequest,
    ): Result<CreateAttemptResponse> {
        return try {
            val response = api.createAttempt(request)
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(
                    VerificationException.Http(response.code(), "Empty body"),
                )
            } else {
                Result.failure(
                    VerificationException.Http(
                        httpCode = response.code(),
                        bodyMsg = response.errorBody()?.string(),
                    ),
                )
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun submitAttempt(
        attemptId: String,
        request: SubmitAttemptRequest,
    ): Result<SubmitAttemptResponse> {
        return try {
            val response = api.submitAttempt(attemptId, request)
            if (response.isSuccessful) {
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(
                    VerificationException.Http(response.code(), "Empty body"),
                )
            } else {
                // Only this call maps specific statuses to typed exceptions; anything mapHttpError
                // returns null for falls back to the generic Http exception. For example, 503
                // gives Unavailable, while 500 gives Http(500, body).
                val mapped = mapHttpError(response)
                val ex =
                    mapped
                        ?: VerificationException.Http(
                            httpCode = response.code(),
                            bodyMsg = response.errorBody()?.string(),
                        )
                Result.failure(ex)
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun sendSdkEvent(request: SdkEventRequest): Result<Unit> {
        return try {
            val response = api.postSdkEvent(request)
            // Any 2xx counts as success, and the response body is never read.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(
                    VerificationException.Http(
                        httpCode = response.code(),
                        bodyMsg = response.errorBody()?.string(),
                    ),
                )
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Returns null for every case it does not recognise, so the caller decides the fallback.
     */
    private fun mapHttpError(response: Response<*>): VerificationException? {
        val code = response.code()
        if (code != 409) {
            // Codes other than 409 are decided from the code alone, and the body is not touched.
            return if (code == 503 || code == 504) VerificationException.Unavailable() else null
        }
        // peek reads the buffered bytes without consuming them, so the caller's later
        // errorBody().string() still sees the full text. A missing body becomes an empty string,
        // and an empty string matches neither marker.
        val body = response.errorBody()?.source()?.peek()?.readUtf8().orEmpty()
        return when {
            // Plain substring checks in this order, so a body containing both markers maps to
            // AttemptExpired. A 409 whose body contains neither maps to null and becomes a generic
            // Http(409, body).
            body.contains("attempt_expired") ->
                VerificationException.AttemptExpired()
            body.contains("attempt_processing") ->
                VerificationException.AttemptProcessing()
            else -> null
        }
    }

    internal companion object {
        /**
         * Unknown JSON fields in responses are skipped instead of failing decoding.
         */
        private val json = Json { ignoreUnknownKeys = true }

        fun create(
            callFactory: Call.Factory,
            baseUrl: String,
        ): RetrofitNetworkClient {
            // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so an invalid
            // baseUrl throws here at build time rather than on a request.
            val api = Retrofit.Builder()
                .callFactory(callFactory)
                .baseUrl(baseUrl)
                .addConverterFactory(
                    json.asConverterFactory("application/json".toMediaType()),
                )
                .build()
                .create(VerificationApi::class.java)

            return RetrofitNetworkClient(api = api)
        }
    }
}
