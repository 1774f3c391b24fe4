package app.auth.diagnostics

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.auth.mapping2.toAuthenticatedRefreshResult
import com.aa.swipe.network.domains.auth.model.AuthenticatedRefreshResult
import com.e2p.network._openapigen.account._api.AuthTokenRefreshPostResponse
import java.io.EOFException
import java.io.IOException
import java.util.zip.GZIPInputStream
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Auth-diagnostics interceptor. Two jobs:
 *
 *  1. Record every `/api/auth/refresh` outcome — caller, status, token state,
 *     login-disabled status, verification flag, latency, the
 *     `X-InternalSettings` value and the last bearer header — through
 *     [AuthTraceListener.recordAuthResult].
 *  2. Record a row through [AuthTraceListener.recordRefreshFailure] for any
 *     request that carries a [RefreshTag].
 *
 * A refresh that fails with an [IOException] before any response is recorded
 * too, with a negative status ([AuthDiagnosticKeys.CODE_CANCELED] or
 * [AuthDiagnosticKeys.CODE_IO_FAILURE]), and the exception is rethrown.
 *
 * ## Caller / stack / surface attribution
 *
 *   - `caller` on the [RefreshTag] row comes from
 *     [RequestLabeler.resolveCaller]; on refresh rows it comes from
 *     [CallerHolder], falling back to [defaultCaller].
 *
 *   - `stack` is the per-interceptor [stack].
 *
 *   - `surface` resolves through the chain:
 *       1. explicit [SurfaceTag] on the request
 *       2. [SurfaceContext] thread-local
 *       3. [StackResolver]'s mapping for the request and [stack]
 *
 * All steps run inside `runCatching` — a body read, tag read, or rendering
 * error must never abort a user-visible request.
 */
internal class AuthRefreshInterceptor(
    private val authDiagnostics: AuthTraceListener,
    private val stack: String,
    private val defaultCaller: String,
    private val headerName: String,
) : Interceptor {
    private val json = Json { configureJson(this) }

    override fun b(chain: Interceptor.Chain): Response {
        val request = chain.O()
        val startNs = System.nanoTime()
        val isRefresh = isRefreshRequest(request)

        val response =
            if (isRefresh) {
                try {
                    chain.a(request)
                } catch (e: IOException) {
                    // Log the failure so a refresh that never gets a response
                    // (DNS/connect/timeout/cancel) is still recorded.
                    // Cancellation is read from the live call via `call().N()`.
                    val cancelled = runCatching { chain.call().N() }.getOrDefault(false)
                    reportCompletion(
                        request,
                        startNs,
                        if (cancelled) AuthDiagnosticKeys.CODE_CANCELED else AuthDiagnosticKeys.CODE_IO_FAILURE,
                    )
                    throw e
                }
            } else {
                chain.a(request)
            }
        val latencyMs = (System.nanoTime() - startNs) / 1_000_000L

        val surface = resolveSurface(request)
        SurfaceContext.runWithSurface(surface) {
            logRefreshOutcome(this, request, response, isRefresh, latencyMs)
        }
        return response
    }

    fun parseLongHeader(value: String?): Long = value?.toLongOrNull() ?: -1L

    /**
     * Peeks the response body so we can parse the token out of it. Capped at
     * [MAX_BODY_BYTES]; honours `Content-Encoding: gzip`, falling back to the
     * raw bytes when decompression fails.
     */
    @Throws(EOFException::class)
    fun readBody(response: Response): String {
        val buffered =
            response
                .C(MAX_BODY_BYTES)
                .c()
        val refreshPathEncoding = response.v("Content-Encoding")
        if (refreshPathEncoding != null && refreshPathEncoding.equals("gzip", ignoreCase = true)) {
            return runCatching {
                GZIPInputStream(buffered.inputStream())
                    .bufferedReader()
                    .use { it.readText() }
            }.getOrElse {
                String(buffered, Charsets.UTF_8)
            }
        }
        return String(buffered, Charsets.UTF_8)
    }

    fun isRefreshRequest(request: Request): Boolean = request
        .m()
        .c()
        .contains(REFRESH_PATH)

    /**
     * Cancelled / connectivity failures: record a refresh row so an attempt that
     * died before any response is still attributed, carrying the normal
     * correlation fields (no token, no login state). [code] is one of
     * [AuthDiagnosticKeys.CODE_CANCELED] / [AuthDiagnosticKeys.CODE_IO_FAILURE].
     */
    fun reportCompletion(
        request: Request,
        startNs: Long,
        code: Int,
    ) {
        val latencyMs = (System.nanoTime() - startNs) / 1_000_000L
        val surface = resolveSurface(request)
        SurfaceContext.runWithSurface(surface) {
            logInterrupted(this, code, latencyMs, request)
        }
    }

    fun decodeRefreshResponse(raw: String): AuthenticatedRefreshResult {
        // Decode the typed wire response and map it through the shared mapping.
        val parsed =
            runCatching {
                val wire = json.decodeFromString<AuthTokenRefreshPostResponse>(raw)
                wire.toAuthenticatedRefreshResult()
            }.getOrNull()
        return parsed ?: AuthenticatedRefreshResult(newToken = null, loginDisabled = null)
    }

    /**
     * Resolve the surface for this request using the priority chain
     * documented at the class header. Shared between the response path and
     * the failure path ([reportCompletion]).
     */
    fun resolveSurface(request: Request): String {
        val fromTagOrContext = runCatching {
            request.k(SurfaceTag::class.java)?.surface ?: SurfaceContext.getSurface()
        }.getOrNull()
        return fromTagOrContext ?: StackResolver.resolve(request, stack)
    }

    private companion object {
        const val REFRESH_PATH = "/api/auth/refresh"
        const val MAX_BODY_BYTES: Long = 16L * 1024L
        const val X_INTERNAL_SETTINGS = "X-InternalSettings"

        fun configureJson(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }

        /**
         * If the request carried a [RefreshTag], record a row for it; for a
         * refresh request, also decode the body and record the refresh outcome.
         * The two steps fail independently.
         */
        fun logRefreshOutcome(
            interceptor: AuthRefreshInterceptor,
            request: Request,
            response: Response,
            refreshed: Boolean,
            latencyMs: Long,
        ): Result<Unit> {
            runCatching {
                request.k(RefreshTag::class.java)?.let { tag ->
                    interceptor.authDiagnostics.recordRefreshFailure(
                        op = tag.op,
                        caller = RequestLabeler.resolveCaller(request),
                        status = response.p(),
                        lastBearer = request.g(interceptor.headerName).lastOrNull(),
                        wake = tag.wake,
                        credAgeS = tag.credAgeS,
                        attempt = tag.attempt,
                    )
                }
            }
            return runCatching {
                if (refreshed) {
                    val body = interceptor.readBody(response)
                    val refresh = interceptor.decodeRefreshResponse(body)
                    interceptor.authDiagnostics.recordAuthResult(
                        caller = CallerHolder.getCaller() ?: interceptor.defaultCaller,
                        status = response.p(),
                        hasToken = !refresh.newToken.isNullOrBlank(),
                        loginDisabledStatus = refresh.loginDisabled?.value ?: -1,
                        needsVerify = refresh.requiresLivenessVerification,
                        latencyMs = latencyMs,
                        internalHeader = interceptor.parseLongHeader(request.e(X_INTERNAL_SETTINGS)),
                        lastBearer = request.g(interceptor.headerName).lastOrNull(),
                        newToken = refresh.newToken?.takeIf { it.isNotBlank() },
                        stack = interceptor.stack,
                    )
                }
            }
        }

        /**
         * A refresh attempt that died before any response (cancelled / connectivity
         * failure, [code] < 0). Recorded via [AuthTraceListener.recordAuthResult]
         * with a negative status so it's distinguishable from a real HTTP refresh
         * row, but carrying the normal caller / stack / latency / internal /
         * bearer correlation fields so an in-flight refresh that never left the
         * device is still attributable. No token, no login state — the handshake
         * never completed.
         */
        fun logInterrupted(
            interceptor: AuthRefreshInterceptor,
            code: Int,
            latencyMs: Long,
            request: Request,
        ) = runCatching {
            interceptor.authDiagnostics.recordAuthResult(
                caller = (CallerHolder.getCaller() ?: interceptor.defaultCaller),
                status = code,
                hasToken = false,
                loginDisabledStatus = -1,
                needsVerify = false,
                latencyMs = latencyMs,
                internalHeader = interceptor.parseLongHeader(request.e(X_INTERNAL_SETTINGS)),
                lastBearer = request.g(interceptor.headerName).lastOrNull(),
                newToken = null,
                stack = interceptor.stack,
            )
        }
    }
}
