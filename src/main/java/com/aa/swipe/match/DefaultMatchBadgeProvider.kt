/*
 * Maps a Match kind to a drawable name: SUPER and BOOST get their own icons, and every other kind
 * gets a transparent one.
 */
package com.aa.swipe.match

import com.aa.swipe.model.Match
import app.spotlight.SpotlightBadgeManager

class DefaultMatchBadgeProvider() : MatchBadgeProvider {
    override fun getIconName(match: Match, notesSpotlightConfigRepository: SpotlightBadgeManager): String {
        return when (match) {
            Match.SUPER -> "ic_super_avatar"
            Match.BOOST -> "ic_boost_tiny"
            else -> "transparent_drawable"
        }
    }
}
