/*
 * Holds an avatar's thumbnail, gender, viewed flag and match for binding. It derives the badge
 * text by passing the match to a badge provider that each instance creates for itself.
 */
package com.aa.swipe.conversation

import com.aa.swipe.match.AvatarMatchBadgeProvider
import com.aa.swipe.match.AvatarMatchColorProvider
import com.aa.swipe.match.MatchBadgeProvider
import com.aa.swipe.match.MatchColorProvider
import com.aa.swipe.model.Match
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.core.viewModel.BaseViewModel

class AvatarViewModel(
    val thumbnail: String?,
    val gender: Gender?,
    val hasUserViewed: Boolean,
    val match: Match,
) :
    BaseViewModel() {

    private var colorProvider = AvatarMatchColorProvider() as MatchColorProvider
    private var badgeProvider = AvatarMatchBadgeProvider()

    /**
     * Delegates to the provider on every call, so the string is never cached here.
     */
    fun getBadgeResourceString(): String {
        return badgeProvider.getBadgeResourceStringMatch(match)
    }
}
