package com.aa.swipe.v3.discovery.domain.usecase.ads

import app.interstitial.model.VoteCondition

/**
 * Finds the first [VoteCondition] with a non-null [VoteCondition.interval], depth-first:
 * the node itself, then its `and` children, then its `or` children. Null if there is none.
 */
fun findLeafCondition(conditions: VoteCondition): VoteCondition? {
    if (conditions.interval != null) return conditions
    conditions.and?.let { children ->
        for (child in children) {
            // And-children are searched before or-children, so a leaf in an and-branch wins.
            findLeafCondition(child)?.let { return it }
        }
    }
    conditions.or?.let { children ->
        for (child in children) {
            findLeafCondition(child)?.let { return it }
        }
    }
    return null
}

/**
 * Returns how many positions after [position] the next ad should be inserted, `0` when the
 * tree has no interval, or `null` if the interval is not positive or ads are exhausted
 * ([VoteCondition.max] reached).
 *
 * @param position The current deck position.
 */
fun VoteCondition.nextAdPosition(
    position: Int,
): Int? {
    val leaf = findLeafCondition(this) ?: return 0
    val interval = leaf.interval ?: return 0
    val step = interval.interval
    // A non-positive step cannot be used in the modulo below, so it disables ads.
    if (step <= 0) return null

    val start = interval.startPosition ?: 0
    // Before start, wait until start. After it, go to the next slot past start, e.g. start 3, step
    // 5: position 10 gives 3, position 8 gives 0.
    val nextPos =
        if (position < start) {
            start - position
        } else {
            val offset = (position - start) % step
            (step - offset) % step
        }

    leaf.max?.let { max ->
        val adIndex = (position + nextPos - start) / step
        if (adIndex >= max) return null
    }
    return nextPos
}

/**
 * The callers' entry point: [nextAdPosition] of [clientConditions] at [currentSwipePosition].
 */
object AdConditionsUtils {
    fun nextAdPosition(clientConditions: VoteCondition, currentSwipePosition: Int): Int? =
        clientConditions.nextAdPosition(currentSwipePosition)
}
