/*
 * Pairs an integer value with a float percentage; no range is enforced.
 */
package io.wondrous.sns.data.model

data class SnsMilestone(
    val value: Int,
    val percentage: Float
)
