/*
 * Carries a session id, timestamp and optional custom string pairs.
 */
package app.events5

internal data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String> = emptyMap(),
)
