/*
 * Signals the daily battle-skip limit was reached; as a data class it compares by maxSkipsPerDay.
 */
package io.wondrous.sns.data.exception.battles

import io.wondrous.sns.data.exception.SnsException

data class BattleSkipException(val maxSkipsPerDay: Int) : SnsException("You reached your maximum skips for the day")
