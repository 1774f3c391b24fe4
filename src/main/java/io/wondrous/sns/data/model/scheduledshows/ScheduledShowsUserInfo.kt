/*
 * Holds a user's daily and weekly scheduled-show limits and how many shows are already scheduled
 * this week, with hand-written equality, hashing and text over all three fields.
 */
package io.wondrous.sns.data.model.scheduledshows

class ScheduledShowsUserInfo(
    val dailyLimit: Int,
    val weeklyLimit: Int,
    val weeklyScheduledShowsCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduledShowsUserInfo) return false
        if (dailyLimit != other.dailyLimit) return false
        if (weeklyLimit != other.weeklyLimit) return false
        if (weeklyScheduledShowsCount != other.weeklyScheduledShowsCount) return false
        return true
    }

    /**
     * For example, limits 1 and 2 with a count of 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result: Int = dailyLimit.hashCode()
        result = 31 * result + weeklyLimit.hashCode()
        result = 31 * result + weeklyScheduledShowsCount.hashCode()
        return result
    }

    override fun toString(): String =
        "ScheduledShowsUserInfo(dailyLimit=$dailyLimit, weeklyLimit=$weeklyLimit, weeklyScheduledShowsCount=$weeklyScheduledShowsCount)"
}
