package app.valvolix

/**
 * What to do after an age-signals error: let the user in straight away, or retry with backoff and
 * let the user in only once the retries are used up.
 */
enum class RecoveryAction {
    IMMEDIATE_ALLOW,
    RETRY_THEN_ALLOW,
}
