/*
 * Resolves an avatar background color for a match from app resources. SUPER and BOOST get their
 * own colors, and any other match stays transparent.
 */
package com.aa.swipe.match

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.Match
import com.aa.swipe.R

class AvatarMatchColorProvider : MatchColorProvider {
    override fun getColorForMatch(match: Match): Int {
        // Starting from transparent means unmatched cases keep it.
        var backgroundColor = SwipeApplication.getInstance().resources.getColor(R.color.transparent)
        when {
            match === Match.SUPER -> {
                backgroundColor = SwipeApplication.getInstance().resources.getColor(R.color.match_super)
            }
            match === Match.BOOST -> {
                backgroundColor = SwipeApplication.getInstance().resources.getColor(R.color.match_boost)
            }
        }
        return backgroundColor
    }
}
