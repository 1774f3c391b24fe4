/*
 * Holds an unrecognized game rule, and logs an UnknownGameRuleException with its name and value on
 * every construction.
 */
package com.aa.swipe.model.game

import timber.log.Timber
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnknownGameRule(
    override val name: String,
    override val value: String
) : GameRule() {
    init {
        Timber.tag("UnknownGameRule").e(UnknownGameRuleException("Unknown Game Rule:[$name][$value]"))
    }
}
