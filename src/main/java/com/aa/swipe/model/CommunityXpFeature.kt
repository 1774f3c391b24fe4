package com.aa.swipe.model

/**
 * A community experience active for the member (MemberInfo's activeCommunityExperiences), matched
 * by name against the app's experiences.
 */
data class CommunityXpFeature(
    val communityExperienceId: String?,
    val communityExperienceName: String?,
)
