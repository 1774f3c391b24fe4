/*
 * Times each call passing through the interceptor chain as an ApiCall span tagged with method,
 * normalized endpoint, status and success. Any call that is not 2xx, or that throws, also gets a
 * separate ApiError span carrying an error class. Path normalization and length caps keep
 * attribute values bounded.
 */
package app.welveto

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application interceptor that wraps every API call with [PerformanceTracer]
 * trace spans, recording method, endpoint, status code, and failures.
 */
class ApiTraceInterceptor(
    private val performanceTracer: PerformanceTracer
) : Interceptor {

    /**
     * The response or exception from chain.a is passed through unchanged; tracing only observes
     * it.
     */
    override fun b(chain: Interceptor.Chain): Response {
        val request = chain.O()
        val method = request.i()
        val url = request.m()
        val endpointOrPath = url.c()
        val endpoint = normalizeEndpoint(endpointOrPath)

        val trace = performanceTracer.startTrace(TraceName.ApiCall)
        trace.putAttribute(TraceAttribute.HttpMethod, method)
        // Attribute values are capped at MAX_ATTRIBUTE_LENGTH characters, so a long normalized
        // path is cut to its first 100.
        trace.putAttribute(TraceAttribute.Endpoint, endpoint.take(MAX_ATTRIBUTE_LENGTH))

        // These defaults are what the finally block records when chain.a or response.p throws
        // before any status is read.
        var responseCode = "exception"
        var isSuccess = false
        var errorClass: String? = null

        try {
            val response = chain.a(request)
            val statusCode = response.p()
            responseCode = statusCode.toString()
            // Only 2xx counts as success, so a 304 is classified and reported as "other_304".
            isSuccess = statusCode in 200..299
            if (!isSuccess) {
                errorClass = classifyStatusCode(statusCode)
            }
            // The finally block still runs before this response reaches the caller, so the spans
            // are always stopped.
            return response
        } catch (e: Exception) {
            errorClass = e::class.java.simpleName.take(MAX_ATTRIBUTE_LENGTH)
            // Rethrown so the caller still sees the failure; the exception's class name goes into
            // the error span.
            throw e
        } finally {
            trace.putAttribute(TraceAttribute.HttpStatus, responseCode)
            trace.putAttribute(TraceAttribute.IsSuccess, isSuccess.toString())
            trace.stop()

            // A Throwable that is not an Exception skips the catch, leaving errorClass null, so
            // "unknown" is recorded below.
            if (!isSuccess) {
                val errorTrace = performanceTracer.startTrace(TraceName.ApiError)
                errorTrace.putAttribute(TraceAttribute.HttpMethod, method)
                errorTrace.putAttribute(TraceAttribute.Endpoint, endpoint.take(MAX_ATTRIBUTE_LENGTH))
                errorTrace.putAttribute(TraceAttribute.HttpStatus, responseCode)
                errorTrace.putAttribute(TraceAttribute.ErrorClass, errorClass ?: "unknown")
                errorTrace.stop()
            }
        }
    }

    private fun classifyStatusCode(code: Int): String =
        when (code) {
            // Specific codes must come before the ranges: 401 gives "unauthorized", 418 falls to
            // "client_error", 503 gives "server_error", 302 gives "other_302".
            401 -> "unauthorized"
            403 -> "forbidden"
            404 -> "not_found"
            429 -> "rate_limited"
            in 400..499 -> "client_error"
            in 500..599 -> "server_error"
            else -> "other_$code"
        }

    /**
     * Collapses unstable IDs in the path so metric cardinality stays bounded
     * (e.g. /v3/users/123/likes/456 → /v3/users/{id}/likes/{id}).
     */
    private fun normalizeEndpoint(path: String): String =
        path.split("/").joinToString("/") { segment ->
            when {
                // Empty segments stay as they are
                segment.isEmpty() -> segment
                // Pure numeric IDs (user IDs, like IDs, etc.)
                segment.all { it.isDigit() } -> "{id}"
                // UUID-shaped tokens
                UUID_PATTERN.matches(segment) -> "{id}"
                // Hex-like opaque IDs (8+ chars)
                HEX_ID_PATTERN.matches(segment) -> "{id}"
                else -> segment
            }
        }

    companion object {
        /**
         * Shared cap for the endpoint and error-class attribute values.
         */
        private const val MAX_ATTRIBUTE_LENGTH = 100

        /** Matches UUID tokens like 123e4567-e89b-12d3-a456-426614174000 */
        private val UUID_PATTERN = Regex(
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$"
        )

        /** Matches opaque hex IDs */
        private val HEX_ID_PATTERN = Regex("^[0-9a-fA-F]{8,}$")
    }
}
