/*
 * Produces the self user's current interests by chaining three use cases. The callaRo value picks
 * the layout configs, those configs drive the self-profile fetch, and the profile's
 * dordaRiaInterests are copied into CurrentInterest items. Any failure other than cancellation is
 * logged and yields an empty list.
 */
package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.app.swipe.v3.common.usecases.GetCallaRoUseCase
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger

class GetSelfLegacyCurrentInterestsUseCase(
    private val getCallaRoUseCase: GetCallaRoUseCase,
    private val getProfileLayoutConfigUseCase: GetProfileLayoutConfigUseCase,
    private val getSelfUserProfileUseCase: GetSelfProfileDetailsUseCase,
) : CurrentInterestsSource {

    override suspend fun getCurrentInterests(): List<CurrentInterest> {
        return try {
            val callaRo = getCallaRoUseCase.getCallaRo()
            val layoutConfig = getProfileLayoutConfigUseCase.getLayoutConfigs(callaRo)
            val userProfileDetails = getSelfUserProfileUseCase.getProfileDetails(layoutConfig)

            // Field names differ between the two models; for example, name becomes title and
            // imageUrl becomes iconUrl.
            userProfileDetails.dordaRiaInterests.map { interest ->
                CurrentInterest(
                    id = interest.id,
                    title = interest.name,
                    description = interest.description,
                    iconUrl = interest.imageUrl,
                    categoryName = interest.categoryTitle,
                    categoryIconUrl = interest.categoryIconUrl,
                    group = interest.category,
                    contextTrackingId = interest.contextTrackingId
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first and
            // rethrown, or coroutine cancellation would be turned into an empty list.
            throw e
        } catch (e: Exception) {
            Logger.e("GetSelfLegacyCurrentInterestsUseCase", e, "Failed to get self-user interests: ${e.message}")
            // Any other error, such as the IllegalStateException that
            // SelfProfileDetailsUseCaseImpl throws on a failed fetch, is reported as no interests.
            emptyList()
        }
    }
}
