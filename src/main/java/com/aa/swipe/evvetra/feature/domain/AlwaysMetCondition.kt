/*
 * Provides a Condition whose check returns true on every call.
 */
package com.aa.swipe.evvetra.feature.domain

class AlwaysMetCondition : Condition {
    override fun isMet(): Boolean = true
}
