/*
 * Holds compile-time string constants for the `authdx_` diagnostics events: event names, parameter
 * keys and the allowed values for several of those keys. It also holds three negative integer
 * status codes and a set of known surface values. Callers pair an `EVT_` name with `PARAM_` keys
 * and fill those keys from the matching value groups. For example, AuthRefreshInterceptor reports
 * a refresh that got no response with `CODE_CANCELED` or `CODE_IO_FAILURE` as its status. The
 * object holds no mutable state, so its members can be read in any order from any thread.
 */
package app.auth.diagnostics

/**
 * Event names, parameter keys and value vocabularies for the `authdx_*`
 * auth-diagnostics events.
 */
object AuthDiagnosticKeys {
    // ── Event names ──────────────────────────────────────────────────────────
    const val EVT_RETRY = "authdx_retry"
    /**
     * Every event name shares the `authdx_` prefix. Because these are `const val`, each value is
     * copied into its use sites at compile time, so a changed name reaches callers only once they
     * are recompiled.
     */
    const val EVT_REFRESH = "authdx_refresh"
    const val EVT_TOKEN_CHANGE = "authdx_token_change"
    const val EVT_E2P_WRITE_DROP = "authdx_e2p_write_drop"
    const val EVT_PUSH = "authdx_push"
    const val EVT_EXPIRE = "authdx_expire"
    const val EVT_401 = "authdx_401"
    const val EVT_CAPPED = "authdx_capped"
    const val EVT_PROC_START = "authdx_proc_start"
    const val EVT_PROC_TALLY = "authdx_proc_tally"

    // ── Param keys ───────────────────────────────────────────────────────────
    const val PARAM_CALLER = "caller"
    const val PARAM_DECISION = "decision"
    const val PARAM_WAKE = "wake"
    const val PARAM_PUSH_TYPE = "push_type"
    const val PARAM_SINCE_PUSH_MS = "since_push_ms"
    const val PARAM_LATENCY_MS = "latency_ms"
    const val PARAM_STACK = "stack"
    const val PARAM_SURFACE = "surface"
    const val PARAM_CAP_KIND = "cap_kind"
    const val PARAM_PATH = "path"
    const val PARAM_REASON_TAG = "reason_tag"
    const val PARAM_CUR_GEN = "cur_gen"
    const val PARAM_CRED_AGE_S = "cred_age_s"

    const val PARAM_TRIG_SEQ = "trig_seq"
    const val PARAM_PRIOR_COUNT = "prior_count"
    const val PARAM_OTHER_INFLIGHT = "other_inflight"
    const val PARAM_HDR_AGE_MS = "hdr_age_ms"
    const val PARAM_HDR_SRC = "hdr_src"

    const val PARAM_HAD_START = "had_start"
    const val PARAM_HDR_GEN = "hdr_gen"
    const val PARAM_HDR_IS_LATEST = "hdr_is_latest"
    const val PARAM_IN_GEN = "in_gen"

    const val PARAM_API = "api"
    const val PARAM_API_PKG = "api_pkg"

    const val PARAM_ATTEMPT = "attempt"
    const val PARAM_HAS_TOKEN = "has_token"
    const val PARAM_OP = "op"

    const val PARAM_CODE = "code"
    const val PARAM_NEW_GEN = "new_gen"
    const val PARAM_LOGIN_DISABLED = "login_disabled"
    const val PARAM_SINCE_REFRESH_MS = "since_refresh_ms"
    const val PARAM_FROM_GEN = "from_gen"
    const val PARAM_TO_GEN = "to_gen"

    const val PARAM_SRC = "src"
    const val PARAM_BUF = "buf"
    const val PARAM_BLANK = "blank"
    const val PARAM_REGRESS = "regress"
    const val PARAM_SINCE_PREV_MS = "since_prev_ms"

    const val PARAM_APP_FG_FLAG = "app_fg_flag"
    const val PARAM_FG = "fg"

    const val PARAM_LOGGED_IN = "logged_in"
    const val PARAM_REASON = "reason"
    const val PARAM_ISSUED_GEN = "issued_gen"
    const val PARAM_LATEST_GEN = "latest_gen"
    const val PARAM_OFFERED_EQ_SESS = "offered_eq_sess"
    const val PARAM_OFFERED_EQ_LATEST = "offered_eq_latest"
    const val PARAM_OFFERED_EQ_CUR = "offered_eq_cur"
    const val PARAM_OFFERED_GEN = "offered_gen"

    const val PARAM_PROC_ID = "proc_id"
    const val PARAM_PROC_SEQ = "proc_seq"
    const val PARAM_PREV_PROC_ID = "prev_proc_id"
    const val PARAM_PREV_UP_MS = "prev_up_ms"
    const val PARAM_PREV_WAKE = "prev_wake"

    const val PARAM_PROC_UP_MS = "proc_up_ms"
    const val PARAM_N_TC = "n_tc"
    const val PARAM_N_RETRY = "n_retry"
    const val PARAM_N_REF_SWIPE = "n_ref_swipe"
    const val PARAM_N_REF_E2P = "n_ref_e2p"
    const val PARAM_N_401_SWIPE = "n_401_swipe"
    const val PARAM_N_401_E2P = "n_401_e2p"
    const val PARAM_N_WDROP = "n_wdrop"
    const val PARAM_VERIF_REQ = "verif_req"
    const val PARAM_DROPPED_TYPES = "dropped_types"
    const val PARAM_DROPPED_N = "dropped_n"

    const val PARAM_METHOD = "method"

    // ── Value vocabularies ───────────────────────────────────────────────────
    const val REASON_RETRY_STORED = "retry_stored"
    const val REASON_POST_REFRESH = "post_refresh"

    const val DECISION_SKIP_ANON = "skip_anon"
    /**
     * `REASON_RETRY_STORED` and `DECISION_RETRY_STORED` are the same string, `retry_stored`, so a
     * logged value alone does not show which constant set it; only the parameter key it sits under
     * does.
     */
    const val DECISION_RETRY_STORED = "retry_stored"
    const val DECISION_REFRESH_BACKOFF = "refresh_backoff"
    const val DECISION_REFRESH = "refresh"
    const val DECISION_SKIP_AUTH_CALL = "skip_auth_call"
    const val DECISION_SKIP_DOMAIN = "skip_domain"
    const val DECISION_EXPIRE_BLANK = "expire_blank"
    const val DECISION_POST_REFRESH_401 = "post_refresh_401"
    const val DECISION_LOGGED_OUT = "logged_out"

    /**
     * Several groups reuse the literal `none` (`API_NONE`, `HDR_SRC_NONE`, `STACK_NONE`,
     * `SURFACE_NONE`), and two reuse `unknown` (`WAKE_UNKNOWN`, `HDR_SRC_UNKNOWN`), so match each
     * value together with its key when reading rows.
     */
    const val API_NONE = "none"

    const val WAKE_PUSH = "push"
    const val WAKE_RECEIVER = "receiver"
    const val WAKE_WORKER = "worker"
    const val WAKE_ACTIVITY = "activity"
    const val WAKE_UNKNOWN = "unknown"

    const val CAP_KIND_PROC = "proc"
    const val CAP_KIND_DAY = "day"
    const val CAP_KIND_TYPE = "type"

    const val HDR_SRC_NONE = "none"
    const val HDR_SRC_SESS_ONLY = "sess_only"
    const val HDR_SRC_CRED_ONLY = "cred_only"
    const val HDR_SRC_BLANK = "blank"
    const val HDR_SRC_CRED_SESS = "cred_sess"
    const val HDR_SRC_UNKNOWN = "unknown"

    // Negative status codes for refresh attempts that got no HTTP response.
    const val CODE_NO_RESPONSE = -2
    /**
     * When a refresh throws `IOException`, AuthRefreshInterceptor asks the live call whether it
     * was cancelled. A cancelled call is recorded with status -3 and any other `IOException` with
     * -1, so neither can be mistaken for a real HTTP status, which is positive.
     */
    const val CODE_IO_FAILURE = -1
    const val CODE_CANCELED = -3

    // Stack values: the two auth stacks plus the no-signal sentinel.
    const val STACK_SWIPE = "swipe"
    /**
     * The stack string an AuthRefreshInterceptor is built with is sent unchanged as the stack of
     * every refresh row it records, interrupted ones included.
     */
    const val STACK_E2P = "e2p"
    const val STACK_NONE = "none"

    // `surface` values.
    const val SURFACE_COMMUNITIES = "communities"
    /**
     * `SURFACES` below is a plain `val`, not `const`, built once when the object is first
     * accessed. `setOf` keeps insertion order, so iterating it yields `communities` first and
     * `none` last.
     */
    const val SURFACE_EVVETRA_UNTAGGED = "evvetra_untagged"
    const val SURFACE_UNTAGGED = "untagged"
    const val SURFACE_NONE = "none"

    /** All known `surface` values. */
    val SURFACES: Set<String> =
        setOf(
            SURFACE_COMMUNITIES,
            SURFACE_EVVETRA_UNTAGGED,
            SURFACE_UNTAGGED,
            SURFACE_NONE,
        )

    const val PARAM_DIAG_V = "diag_v"
}
