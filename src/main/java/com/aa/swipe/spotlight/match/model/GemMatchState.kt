/*
 * Models the gem match screen as an MVI state. It holds the profile image URL, whether this is a
 * gem match, the message texts and CTA color, and View visibility constants for the messages, icon
 * and buttons. Loading is one fixed instance. UserLoaded carries values supplied by the caller.
 */
package com.aa.swipe.spotlight.match.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * By default the done button is VISIBLE and the close button is GONE. Subclasses may pass other
 * values.
 */
sealed class GemMatchState(
    val profileUrl: String?,
    val isGemMatch: Boolean,
    val gemMessageVisibility: Int,
    val matchMessageVisibility: Int,
    val gemMessageName: String?,
    val gemMessage: String?,
    val ctaTextColor: Int?,
    val superLikedYouIconVisibility: Int?,
    val doneButtonVisibility: Int = View.VISIBLE,
    val closeButtonVisibility: Int = View.GONE
) : MviState() {
    /**
     * Hides both messages and the icon and leaves the texts and color null. It still reports
     * isGemMatch as true.
     */
    data object Loading : GemMatchState(
        profileUrl = null,
        isGemMatch = true,
        gemMessageVisibility = View.GONE,
        matchMessageVisibility = View.GONE,
        gemMessageName = null,
        gemMessage = null,
        ctaTextColor = null,
        superLikedYouIconVisibility = View.GONE
    )

    /**
     * The icon visibility is non-null here. As a plain class, not a data class, equal values do
     * not make two instances equal.
     */
    class UserLoaded(
        profileUrl: String?,
        isGemMatch: Boolean,
        gemMessageVisibility: Int,
        matchMessageVisibility: Int,
        gemMessageName: String?,
        gemMessage: String?,
        ctaTextColor: Int?,
        superLikedYouIconVisibility: Int,
        doneButtonVisibility: Int = View.VISIBLE,
        closeButtonVisibility: Int = View.GONE
    ) : GemMatchState(
        profileUrl = profileUrl,
        isGemMatch = isGemMatch,
        gemMessageVisibility = gemMessageVisibility,
        matchMessageVisibility = matchMessageVisibility,
        gemMessageName = gemMessageName,
        gemMessage = gemMessage,
        ctaTextColor = ctaTextColor,
        superLikedYouIconVisibility = superLikedYouIconVisibility,
        doneButtonVisibility = doneButtonVisibility,
        closeButtonVisibility = closeButtonVisibility
    )
}
