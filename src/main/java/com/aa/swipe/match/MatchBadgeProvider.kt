/*
 * Contract for turning a Match kind into the name of a badge drawable, given a
 * SpotlightBadgeManager.
 */
package com.aa.swipe.match

import com.aa.swipe.model.Match
import app.spotlight.SpotlightBadgeManager

interface MatchBadgeProvider {
    fun getIconName(match: Match, notesSpotlightConfigRepository: SpotlightBadgeManager): String
}
