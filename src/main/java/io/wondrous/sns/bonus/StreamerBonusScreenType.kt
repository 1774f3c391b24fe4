/*
 * Lists the two bonus screens, each with its fixed string tag.
 */
package io.wondrous.sns.bonus

enum class StreamerBonusScreenType(val tag: String) {
    PROGRESS("StreamerBonusMainFragment"),
    HISTORY("StreamerBonusHistoryFragment")
}
