/*
 * Holds a boost's unit count, its options and an optional activation end date.
 */
package app.boost.model

import java.util.Date

data class Boost(
    val unitCount: Int,
    val options: List<BoostOption>,
    val activationEndDate: Date?,
)
