/*
 * Declares an invokable contract that fetches profiles for a user with sort order, layout and
 * optional format templates, returning a Result of PendingLikes.
 */
package com.aa.swipe.v3.profile.domain.usecase

import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

interface FetchProfilesUseCase {
    suspend operator fun invoke(
        userId: String,
        sortOrder: Int,
        layoutConfig: List<ProfileLayoutItem>,
        formatTemplates: List<FormatTemplate> = emptyList()
    ): Result<PendingLikes>
}
