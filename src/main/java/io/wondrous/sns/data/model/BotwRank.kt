package io.wondrous.sns.data.model

/**
 * A viewer's place among the broadcaster's top fans of the week: gold, silver or bronze, or none.
 */
enum class BotwRank {
    GOLD,
    SILVER,
    BRONZE,
    NONE
}
