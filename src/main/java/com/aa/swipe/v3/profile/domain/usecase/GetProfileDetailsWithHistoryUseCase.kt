/*
 * Declares how one user's profile details are fetched, optionally with interaction history.
 */
package com.aa.swipe.v3.profile.domain.usecase

import app.profile.model2.ProfileDetailsDomainModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

interface GetProfileDetailsWithHistoryUseCase {
    /**
     * Only userId and layoutConfig are required; the other parameters default to no search mode
     * override, no templates and no history.
     */
    suspend fun getProfileDetailsWithHistory(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        searchModeOverride: SearchMode? = null,
        formatTemplates: List<FormatTemplate> = emptyList(),
        includeInteractionHistory: Boolean = false
    ): ProfileDetailsDomainModel
}
