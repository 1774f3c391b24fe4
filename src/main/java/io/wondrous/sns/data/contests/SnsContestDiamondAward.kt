/*
 * Contest award subtype whose only data is its integer value.
 */
package io.wondrous.sns.data.contests

data class SnsContestDiamondAward(override val value: Int) : SnsContestAward(value)
