/*
 * Holds one contest's timing, style, awards and state, and reports how much time is left before
 * its end time.
 */
package io.wondrous.sns.data.contests

data class SnsContest(
    val id: String,
    val name: String,
    val networks: List<String> = emptyList(),
    val startTimeMs: Long,
    val endTimeMs: Long,
    val streamMinStartPosition: Int,
    val style: SnsContestStyle,
    val awards: List<SnsContestAward> = emptyList(),
    val state: SnsContestState = SnsContestState.CREATED
) {
    fun hasTimeRemaining(currentTime: Long): Boolean = getRemainingMs(currentTime) > 0
    /**
     * Clamps at zero: with endTimeMs 5000 and currentTime 7000 this gives 0, so hasTimeRemaining
     * returns false.
     */
    fun getRemainingMs(currentTime: Long): Long = Math.max(0L, endTimeMs - currentTime)
}
