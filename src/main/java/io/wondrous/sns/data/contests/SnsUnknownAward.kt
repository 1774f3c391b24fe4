/*
 * Second award subtype next to the diamond award, holding only an integer value.
 */
package io.wondrous.sns.data.contests

data class SnsUnknownAward(override val value: Int) : SnsContestAward(value)
