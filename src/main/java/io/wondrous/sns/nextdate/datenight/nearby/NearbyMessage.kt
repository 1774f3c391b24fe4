package io.wondrous.sns.nextdate.datenight.nearby

/**
 * Base for all message objects that will be converted into and from JSON.
 */
sealed interface NearbyMessage {
    /**
     * Each implementation returns a fixed tag, such as "start" for StartNearbyMessage.
     */
    val type: String

    companion object
}
