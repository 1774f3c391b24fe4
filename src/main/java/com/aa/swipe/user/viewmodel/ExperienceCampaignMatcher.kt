package com.aa.swipe.user.viewmodel

import com.aa.swipe.experience.active.Experience
import com.aa.swipe.model.UserCommunityXp

/**
 * A predicate over UserCommunityXp, so it can be passed straight to filter or any.
 */
private class ExperienceCampaignMatcher constructor(
    private val experience: Experience
) : (UserCommunityXp) -> Boolean {

    // case-sensitive comparison of the community experience id with the campaign id
    override fun invoke(userCommunityExperience: UserCommunityXp): Boolean {
        return userCommunityExperience.communityExperienceId.equals(experience.campaignId, ignoreCase = false)
    }
}
