/*
 * Implements AuthTraceListener by sending each auth event through EventTrackingManager, with every
 * parameter turned into a string, and by keeping per-key counters in a concurrent map. Three
 * pieces of state connect the events. The construction time is the base for uptime, the first wake
 * labels both the start event and the tally event, and the last push time feeds the refresh event.
 * Counters can be raised from any thread and are emptied by flush, so each tally event covers only
 * the period since the previous flush.
 */
package app.auth.diagnostics

import analytics.AnalyticsEventBuilder
import app.auth.diagnostics.AuthDiagnosticKeys as K
import com.aa.swipe.analytics.domain.EventTrackingManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The auth-diagnostics recorder: turns each trace into an `authdx_*` analytics event (tokens are
 * never sent, only whether one was there), reports the process start once with its first wake,
 * and counts token changes, refreshes, 401s and dropped writes until [flush] sends the tally.
 */
class AuthDiagnostics(private val eventTrackingManager: EventTrackingManager) : AuthTraceListener {
    /**
     * Taken when this recorder is constructed, so every uptime value counts milliseconds from its
     * creation.
     */
    private val processStartMs = System.currentTimeMillis()
    /**
     * One AtomicInteger per counter key, so increments need no lock. flush removes the entries,
     * which returns each count to zero.
     */
    private val tally = ConcurrentHashMap<String, AtomicInteger>()

    /**
     * Volatile so that flush on another thread reads the wake set under the lock in recordWake.
     */
    @Volatile private var wake: String? = null
    /**
     * Zero means no push has been recorded yet, and refresh events then report -1 as the time
     * since push.
     */
    @Volatile private var lastPushMs = 0L

    private fun count(key: String) {
        // Kotlin's ConcurrentMap.getOrPut stores the new counter with putIfAbsent. Two racing
        // first increments of a key therefore both land on the single stored counter.
        tally.getOrPut(key) { AtomicInteger() }.incrementAndGet()
    }

    private fun track(name: String, vararg params: Pair<String, Any?>) {
        // Every value becomes text through toString: a null becomes "null", a Boolean becomes
        // "true" or "false", and numbers become decimal text.
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName(name)
                .setParams(params.associate { (key, value) -> key to value.toString() })
                .build(),
        )
    }

    /**
     * Chooses the e2p key only when the stack equals the e2p label exactly. Any other stack,
     * including an unexpected one, counts under the swipe key.
     */
    private fun stackKey(stack: String, swipe: String, e2p: String) = if (stack == K.STACK_E2P) e2p else swipe

    /**
     * Uses the none label when no surface is currently set.
     */
    private fun surface() = SurfaceContext.getSurface() ?: K.SURFACE_NONE

    /** Only the first wake of the process is reported; later wakes change nothing. */
    override fun recordWake(wake: String) {
        // The check and the assignment share the lock, so two racing first wakes cannot both pass.
        // The event is sent after the lock is released.
        synchronized(this) {
            if (this.wake != null) return
            this.wake = wake
        }
        // For example, a wake recorded 1500 ms after construction reports 1500 as the process
        // uptime.
        track(K.EVT_PROC_START, K.PARAM_WAKE to wake, K.PARAM_PROC_UP_MS to System.currentTimeMillis() - processStartMs)
    }

    override fun recordPush(pushType: String, appFgFlag: Boolean) {
        // Overwritten on every push, so refresh events always measure from the most recent one.
        lastPushMs = System.currentTimeMillis()
        track(K.EVT_PUSH, K.PARAM_PUSH_TYPE to pushType, K.PARAM_APP_FG_FLAG to appFgFlag)
    }

    override fun recordRequest(
        path: String,
        method: String,
        hdrToken: String?,
        priorCount: Int,
        decision: String,
        stack: String,
        apiPkg: String,
        api: String,
    ) {
        // Each 401 is added to its stack's counter before its own event is sent. The counter keeps
        // growing until the next flush.
        count(stackKey(stack, K.PARAM_N_401_SWIPE, K.PARAM_N_401_E2P))
        // Only the presence of a token in the header is sent: a null or blank header token gives
        // false.
        track(
            K.EVT_401,
            K.PARAM_PATH to path,
            K.PARAM_METHOD to method,
            K.PARAM_HAS_TOKEN to !hdrToken.isNullOrBlank(),
            K.PARAM_PRIOR_COUNT to priorCount,
            K.PARAM_DECISION to decision,
            K.PARAM_STACK to stack,
            K.PARAM_API_PKG to apiPkg,
            K.PARAM_API to api,
            K.PARAM_SURFACE to surface(),
        )
    }

    /** A token offered to the e2p configuration store, which never writes it: a dropped write. */
    override fun recordOffer(op: String, offeredToken: String?) {
        // Raised for every offer, whether or not a token was offered.
        count(K.PARAM_N_WDROP)
        track(K.EVT_E2P_WRITE_DROP, K.PARAM_OP to op, K.PARAM_HAS_TOKEN to !offeredToken.isNullOrBlank())
    }

    /** Taken as a refresh of [stack] starts. */
    override fun recordStackSnapshot(stack: String) {
        // Counts the start of a refresh under the e2p or swipe key, as chosen by stackKey.
        count(stackKey(stack, K.PARAM_N_REF_SWIPE, K.PARAM_N_REF_E2P))
    }

    /** Taken as the refresh of [stack] ends, whatever its outcome. */
    override fun recordStackTrace(stack: String) {
        // Counts under one key whatever the stack, unlike the per-stack count taken when the
        // refresh starts.
        count(K.PARAM_N_RETRY)
    }

    override fun recordReason(reasonTag: String, stack: String) {
        // The current surface is read at the moment the reason is recorded.
        track(K.EVT_EXPIRE, K.PARAM_REASON_TAG to reasonTag, K.PARAM_STACK to stack, K.PARAM_SURFACE to surface())
    }

    override fun recordAuthResult(
        caller: String,
        code: Int,
        hasToken: Boolean,
        loginDisabled: Int,
        verifReq: Boolean,
        latencyMs: Long,
        authDurS: Long,
        inToken: String?,
        newToken: String?,
        stack: String,
    ) {
        // authDurS is sent under PARAM_CRED_AGE_S. The time since push is -1 when no push has been
        // recorded; a push 2000 ms earlier gives 2000.
        track(
            K.EVT_REFRESH,
            K.PARAM_CALLER to caller,
            K.PARAM_CODE to code,
            K.PARAM_HAS_TOKEN to hasToken,
            K.PARAM_LOGIN_DISABLED to loginDisabled,
            K.PARAM_VERIF_REQ to verifReq,
            K.PARAM_LATENCY_MS to latencyMs,
            K.PARAM_CRED_AGE_S to authDurS,
            K.PARAM_STACK to stack,
            K.PARAM_SINCE_PUSH_MS to if (lastPushMs > 0) System.currentTimeMillis() - lastPushMs else -1,
        )
    }

    override fun recordTokenSwap(src: String, fromToken: String?, toToken: String?) {
        // Identical tokens, including null to null, record nothing and leave the counter
        // unchanged.
        if (fromToken == toToken) return
        count(K.PARAM_N_TC)
        // The two flags tell null and blank apart. A null new token gives has-token false and
        // blank false. An empty or whitespace token gives has-token false and blank true.
        track(
            K.EVT_TOKEN_CHANGE,
            K.PARAM_SRC to src,
            K.PARAM_HAS_TOKEN to !toToken.isNullOrBlank(),
            K.PARAM_BLANK to (toToken != null && toToken.isBlank()),
        )
    }

    override fun recordRefreshFailure(
        reason: String,
        path: String,
        code: Int,
        hdrToken: String?,
        attempt: Int,
        refreshCompletedAtMs: Long,
        stack: String,
    ) {
        // Time since refresh is -1 unless refreshCompletedAtMs is positive. For example, a
        // completion 300 ms earlier gives 300.
        track(
            K.EVT_RETRY,
            K.PARAM_REASON to reason,
            K.PARAM_PATH to path,
            K.PARAM_CODE to code,
            K.PARAM_HAS_TOKEN to !hdrToken.isNullOrBlank(),
            K.PARAM_ATTEMPT to attempt,
            K.PARAM_SINCE_REFRESH_MS to if (refreshCompletedAtMs > 0) System.currentTimeMillis() - refreshCompletedAtMs else -1,
            K.PARAM_STACK to stack,
        )
    }

    /** Sends the counts gathered since the last flush, with the process's wake, and starts them again. */
    override fun flush() {
        // Each of the seven keys is removed rather than read, so the next flush starts from zero.
        // A key that was never counted reports 0, so every tally event carries all seven counts.
        val counts = K.run { listOf(PARAM_N_TC, PARAM_N_RETRY, PARAM_N_REF_SWIPE, PARAM_N_REF_E2P, PARAM_N_401_SWIPE, PARAM_N_401_E2P, PARAM_N_WDROP) }
            .map { key -> key to (tally.remove(key)?.get() ?: 0) }
        // The wake falls back to the unknown label when recordWake has not run. The counts are
        // spread in as extra parameters after the wake and the uptime.
        track(
            K.EVT_PROC_TALLY,
            K.PARAM_WAKE to (wake ?: K.WAKE_UNKNOWN),
            K.PARAM_PROC_UP_MS to System.currentTimeMillis() - processStartMs,
            *counts.toTypedArray(),
        )
    }
}
