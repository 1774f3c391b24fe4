/*
 * Maps a numeric level to a badge tier. Levels 1 to 4 give the matching tier, and any other value,
 * such as 0, 5 or a negative number, gives TIER_NONE.
 */
package io.wondrous.sns.data.model

enum class SnsBadgeTier(val tier: Int) {
    TIER_NONE(0), TIER_1(1), TIER_2(2), TIER_3(3), TIER_4(4);

    companion object {
        @JvmStatic
        fun fromLevel(level: Int): SnsBadgeTier {
            return when(level) {
                1 -> TIER_1
                2 -> TIER_2
                3 -> TIER_3
                4 -> TIER_4
                else -> TIER_NONE

            }
        }
    }
}
