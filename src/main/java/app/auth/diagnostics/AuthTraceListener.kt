/*
 * Declares callbacks that take auth trace events: requests with their header token and decision,
 * token offers and swaps, auth results with latency and durations, refresh failures, pushes,
 * wakes, reasons and stack snapshots. Every member returns nothing, so callers get no result back;
 * token parameters are nullable strings, and flush takes no arguments.
 */
package app.auth.diagnostics

interface AuthTraceListener {

    fun recordRequest(
        path: String,
        method: String,
        hdrToken: String?,
        priorCount: Int,
        decision: String,
        stack: String,
        apiPkg: String,
        api: String
    )

    fun recordOffer(op: String, offeredToken: String?)

    fun recordStackTrace(stack: String)

    fun recordPush(pushType: String, appFgFlag: Boolean)

    fun recordReason(reasonTag: String, stack: String)

    fun recordStackSnapshot(stack: String)

    fun recordAuthResult(
        caller: String,
        code: Int,
        hasToken: Boolean,
        loginDisabled: Int,
        verifReq: Boolean,
        latencyMs: Long,
        authDurS: Long,
        inToken: String?,
        newToken: String?,
        stack: String
    )

    fun recordWake(wake: String)

    fun recordTokenSwap(src: String, fromToken: String?, toToken: String?)

    fun recordRefreshFailure(
        reason: String,
        path: String,
        code: Int,
        hdrToken: String?,
        attempt: Int,
        refreshCompletedAtMs: Long,
        stack: String
    )

    fun flush()
}
