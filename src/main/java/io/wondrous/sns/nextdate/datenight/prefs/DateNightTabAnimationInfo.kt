/*
 * Tab animation state, where startDate -1 and false flags form the default.
 */
package io.wondrous.sns.nextdate.datenight.prefs

data class DateNightTabAnimationInfo(
    val startDate: Long = -1L,
    val isTabClicked: Boolean = false,
    val hasPlayed: Boolean = false
) {
    companion object
}
