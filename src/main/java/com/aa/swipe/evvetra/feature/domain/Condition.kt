/*
 * Defines a single boolean check that implementations answer on demand.
 */
package com.aa.swipe.evvetra.feature.domain

interface Condition {
    fun isMet(): Boolean
}
