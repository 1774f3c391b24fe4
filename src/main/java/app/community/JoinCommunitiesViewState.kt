/*
 * Holds the join-communities screen's UI state: four string resource ids for its text, the
 * community list and an onboarding flag.
 */
package app.community

import app.resources.StringResources
import app.evvetra.resources.JoinCommunitiesResources
import app.base.viewmodel.UiState

data class JoinCommunitiesViewState(
    val title: Int = StringResources.evvetra_join_communities_title,
    val subtitle: Int = StringResources.evvetra_join_communities_subhead,
    val ctaText: Int = StringResources.evvetra_join_communities_cta,
    val skipText: Int = StringResources.evvetra_join_communities_skip,
    val communities: List<CommunityItem> = emptyList(),
    val isOnboarding: Boolean = false
): UiState() {

    /**
     * Takes only the four text ids from the resources bundle, so communities stays empty and
     * isOnboarding stays false until set through copy().
     */
    constructor(joinCommunitiesResources: JoinCommunitiesResources) : this(
        title = joinCommunitiesResources.title,
        subtitle = joinCommunitiesResources.subtitle,
        ctaText = joinCommunitiesResources.ctaText,
        skipText = joinCommunitiesResources.skipText
    )
}
