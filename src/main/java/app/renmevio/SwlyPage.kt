/*
 * Holds one page of SwlyUser items with its like count, categories, sort choices and a nullable
 * cursor.
 */
package app.renmevio

import com.aa.swipe.swly.categories.model.Category
import com.aa.swipe.swly.categories.model.SortOption
import countdown.CountdownTimer

/**
 * Callers that omit the last four fields get zero hidden users, both flags false and no countdown
 * timer.
 */
data class SwlyPage(
    val swlyItems: List<SwlyUser>,
    val likeCount: Int,
    val categories: List<Category>,
    val nextCursor: String?,
    val sortOptions: List<SortOption>,
    val selectedSortOption: SortOption,
    val totalHiddenCount: Int = 0,
    val hasMoreResults: Boolean = false,
    val allUsersHidden: Boolean = false,
    val likesResetCountdownTimer: CountdownTimer? = null
)
