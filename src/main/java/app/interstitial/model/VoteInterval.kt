/*
 * Holds a vote interval and an optional start position that is null when not given.
 */
package app.interstitial.model

class VoteInterval(
    val interval: Int,
    val startPosition: Int? = null
)
