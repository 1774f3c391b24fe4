package com.aa.swipe.v3.discovery.domain.model

import app.ads.core.CreativeType

/**
 * A discover-deck ad lifecycle event.
 */
sealed interface AdEvent {

    /** A load was requested as [attempt] of [maxAttempts]. */
    data class LoadRequested(val attempt: Int, val maxAttempts: Int) : AdEvent

    /** A load succeeded with a creative of [creativeType] after [elapsedMillis]. */
    data class Loaded(val creativeType: CreativeType, val elapsedMillis: Long) : AdEvent

    /** A load failed with [message] after [elapsedMillis]. */
    data class LoadFailed(val message: String, val elapsedMillis: Long) : AdEvent

    /** A load returned no fill for [reason]. */
    data class NoFill(val reason: String, val elapsedMillis: Long) : AdEvent

    /** A load's result was discarded. */
    data object LoadDiscarded : AdEvent

    /**
     * Consecutive failures opened a cooldown that lasts another [remainingSeconds].
     */
    data class BackingOff(val remainingSeconds: Long, val consecutiveFailures: Int) : AdEvent

    /** The session is offline. */
    data object Offline : AdEvent

    /** A creative is ready for the active slot. */
    data object Ready : AdEvent

    /**
     * The ad was inserted at card [position].
     */
    data class Inserted(val swipeCount: Int, val position: Int) : AdEvent

    /** The ad card was shown. */
    data object Shown : AdEvent

    /**
     * Swipe progress was reset from [previousPosition].
     */
    data class SwipeProgressReset(val previousPosition: Int) : AdEvent

    /** The slot was missed for [reason]. */
    data class SlotMissed(val swipeCount: Int, val reason: AdStatus) : AdEvent

    /** The ad card failed to render. */
    data class RenderFailed(val reason: String) : AdEvent

    /** The user clicked the ad; [gesture] records which gesture caused the click. */
    data class Clicked(val gesture: AdGesture) : AdEvent

    /** The ad card was swiped away. */
    data object SwipedAway : AdEvent

    /** The ad card left the current page. */
    data object Left : AdEvent

    /** Held ads were released ([count]). */
    data class Released(val count: Int) : AdEvent

    /** The slot's claim was lost. */
    data object ClaimLost : AdEvent

    /** Ads from a stale generation were discarded ([count]). */
    data class StaleDiscarded(val count: Int) : AdEvent
}
