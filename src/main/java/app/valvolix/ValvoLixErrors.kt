/*
 * Maps Age Signals error codes, held as negative integer constants, to display messages and to a
 * RecoveryAction value. shouldRetry derives from recoveryAction, so moving a code between branches
 * changes both results together. Neither lookup throws: any unlisted code gets a generic message
 * and IMMEDIATE_ALLOW.
 */
package app.valvolix

/**
 * Defines error code constants and error handling logic for the Age Signals API.
 */
object ValvoLixErrors {
    // Age Signals specific errors (Play Services)
    const val API_NOT_AVAILABLE = -1
    const val PLAY_STORE_NOT_FOUND = -2
    const val NETWORK_ERROR = -3
    const val PLAY_SERVICES_NOT_FOUND = -4
    const val CANNOT_BIND_TO_SERVICE = -5
    const val PLAY_STORE_VERSION_OUTDATED = -6
    const val PLAY_SERVICES_VERSION_OUTDATED = -7
    const val CLIENT_TRANSIENT_ERROR = -8
    const val APP_NOT_OWNED = -9
    const val SDK_VERSION_OUTDATED = -10
    const val INTERNAL_ERROR = -100

    /**
     * Returns a human-readable message for a Play Services error code.
     */
    fun errorMessage(code: Int): String = when (code) {
        // Unmatched codes fall to the else branch, which embeds the value, so 42 yields "Unknown
        // error (code: 42)".
        API_NOT_AVAILABLE -> "Age Signals API is not available"
        PLAY_STORE_NOT_FOUND -> "Play Store not found on device"
        NETWORK_ERROR -> "Network error"
        PLAY_SERVICES_NOT_FOUND -> "Play Services not found or outdated"
        CANNOT_BIND_TO_SERVICE -> "Cannot bind to Play Store service"
        PLAY_STORE_VERSION_OUTDATED -> "Play Store version outdated"
        PLAY_SERVICES_VERSION_OUTDATED -> "Play Services version outdated"
        CLIENT_TRANSIENT_ERROR -> "Client transient error"
        APP_NOT_OWNED -> "App not installed from Google Play"
        SDK_VERSION_OUTDATED -> "Age Signals SDK version outdated"
        INTERNAL_ERROR -> "Internal error"
        else -> "Unknown error (code: $code)"
    }

    /**
     * Returns the recommended recovery action for a given error code.
     */
    fun recoveryAction(code: Int): RecoveryAction = when (code) {
        CLIENT_TRANSIENT_ERROR, NETWORK_ERROR, CANNOT_BIND_TO_SERVICE ->
            RecoveryAction.RETRY_THEN_ALLOW

        // INTERNAL_ERROR has its own branch but the same result as the transient group.
        INTERNAL_ERROR ->
            RecoveryAction.RETRY_THEN_ALLOW

        // This list returns the same value as else, so removing a code here does not change its
        // result.
        API_NOT_AVAILABLE, PLAY_STORE_NOT_FOUND, PLAY_SERVICES_NOT_FOUND,
        PLAY_STORE_VERSION_OUTDATED, PLAY_SERVICES_VERSION_OUTDATED,
        APP_NOT_OWNED, SDK_VERSION_OUTDATED ->
            RecoveryAction.IMMEDIATE_ALLOW

        else ->
            RecoveryAction.IMMEDIATE_ALLOW
    }

    /**
     * True only for -8, -3, -5 and -100; for example -9 or 42 returns false.
     */
    fun shouldRetry(code: Int): Boolean = recoveryAction(code) == RecoveryAction.RETRY_THEN_ALLOW
}
