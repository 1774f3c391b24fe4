package io.wondrous.sns.logger

/**
 * An event that SnsLogger tracks: the name it is logged under and a stable symbol for it.
 */
interface SnsLoggedEvent {
    val eventName: String
    val symbol: String
}
