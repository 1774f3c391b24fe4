/*
 * Holds the display data for one connection card. Its badge label is not stored: a badge provider
 * works it out from the match and the spotlight badge manager each time it is read.
 */
package com.aa.swipe.connections.viewmodel

import com.aa.swipe.match.DefaultMatchBadgeProvider
import com.aa.swipe.match.DefaultMatchFeature
import com.aa.swipe.match.MatchBadgeProvider
import com.aa.swipe.match.MatchFeature
import com.aa.swipe.model.Match
import com.aa.swipe.network.domains.profile.model.Gender
import app.spotlight.SpotlightBadgeManager
import androidx.databinding.BaseObservable

class ConnectionCardModel(
    private val notesSpotlightConfigRepository: SpotlightBadgeManager,
    val thumbnail: String?,
    val thumbnailUriType: Int?,
    val gender: Gender?,
    val hasUserViewed: Boolean,
    val match: Match,
    val hasReaction: Boolean = false,
) : BaseObservable() {

    private var colorProvider: MatchFeature = DefaultMatchFeature()
    private var badgeProvider: MatchBadgeProvider = DefaultMatchBadgeProvider()

    /**
     * This getter runs the provider again on every read, so the label follows the current state of
     * the match and the spotlight manager. No value is fixed when the card is built.
     */
    val badgeLabel: String
        get() =
            badgeProvider.getIconName(
                match,
                notesSpotlightConfigRepository
            )
}
