/*
 * Sealed base for contest awards, so every subtype carries an integer value.
 */
package io.wondrous.sns.data.contests

sealed class SnsContestAward(open val value: Int)
