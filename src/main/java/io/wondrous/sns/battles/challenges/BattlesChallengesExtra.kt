/*
 * Parcelable record of one battle challenge's broadcast, user and challenge ids, tag name and win
 * count, with wins defaulting to zero.
 */
package io.wondrous.sns.battles.challenges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattlesChallengesExtra(
    val broadcastId: String,
    val userId: String,
    val challengeId: String,
    val tag: String,
    val wins:Int = 0
) : Parcelable
