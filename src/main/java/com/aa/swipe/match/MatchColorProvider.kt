/*
 * Contract for turning a Match into a resolved color integer.
 */
package com.aa.swipe.match

import com.aa.swipe.model.Match

interface MatchColorProvider {
    fun getColorForMatch(match: Match): Int
}
