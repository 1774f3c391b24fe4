package streakday

/** One day of the streak toast's week: its day count and whether it has been achieved. */
data class StreakDayItem(val day: Int, val isActive: Boolean)
