package countdown

/**
 * The daily likes-reveal countdown of the SWLY screen: the moment it ends (epoch millis) and
 * whether the liked-you cards stay obscured until then (the server's shouldObfuscate).
 */
data class CountdownTimer(
    val endAtMillis: Long,
    val isExpired: Boolean,
)
