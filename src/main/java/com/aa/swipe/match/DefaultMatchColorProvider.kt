/*
 * Resolves a match's circle background color from app resources, like the avatar provider but
 * falling back to the match background circle color instead of transparent. SUPER and BOOST
 * override that fallback.
 */
package com.aa.swipe.match

import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.Match
import com.aa.swipe.R

class DefaultMatchColorProvider : MatchColorProvider {
    override fun getColorForMatch(match: Match): Int {
        var backgroundColor = SwipeApplication.getInstance().resources.getColor(R.color.match_background_circle)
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
