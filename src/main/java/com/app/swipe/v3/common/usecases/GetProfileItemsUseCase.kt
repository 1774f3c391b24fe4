/*
 * Returns the profile highlight templates from the highlight source unchanged; a null result from
 * the source is passed through as null.
 */
package com.app.swipe.v3.common.usecases

import com.aa.swipe.v3.common.profile.domain.repo.ProfileHighlightSource
import profile.format.FormatTemplate

class GetProfileItemsUseCase(
    private val repository: ProfileHighlightSource,
) {
    suspend fun getProfileItems(): List<FormatTemplate>? {
        return repository.fetchHighlights()
    }
}
