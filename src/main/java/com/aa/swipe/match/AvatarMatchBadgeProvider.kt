/*
 * Picks the drawable resource name for a match badge: SUPER gets the super-like icon, BOOST the
 * boost icon, and any other match a transparent drawable.
 */
package com.aa.swipe.match

import com.aa.swipe.model.Match
import app.spotlight.SpotlightBadgeManager

class AvatarMatchBadgeProvider : MatchBadgeProvider {
    /**
     * Ignores the spotlight manager and uses the match alone.
     */
    override fun getIconName(match: Match, notesSpotlightConfigRepository: SpotlightBadgeManager): String =
        getBadgeResourceStringMatch(match)

    fun getBadgeResourceStringMatch(match: Match): String {
        return when {
            match === Match.SUPER -> {
                "ic_super_like_small"
            }
            match === Match.BOOST -> {
                "ic_boost_tiny"
            }
            else -> {
                "transparent_drawable"
            }
        }
    }
}
