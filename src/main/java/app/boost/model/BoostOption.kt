/*
 * Pairs an option's count with a float multiplier.
 */
package app.boost.model

data class BoostOption(
    val count: Int,
    val multiplier: Float,
)
