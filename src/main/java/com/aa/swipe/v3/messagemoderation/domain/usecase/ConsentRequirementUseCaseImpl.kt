/*
 * Decides on the compute dispatcher whether sending a message needs the user's consent. It returns
 * NotRequired early when the feature flag or the stored preference is off. Otherwise it fetches
 * consent data from the interactions repository, then looks for the "message" category and its
 * consent entry.
 */
package com.aa.swipe.v3.messagemoderation.domain.usecase

import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import coroutine.dispatch.DispatcherProvider
import app.featureflags.FeatureFlags
import kotlinx.coroutines.withContext

class ConsentRequirementUseCaseImpl(
    private val interactionsRepo: InteractionsRepository,
    private val scope: DispatcherProvider,
    private val appConfiguration: AppPreferences,
) : ConsentRequirementUseCase {
    override suspend fun checkConsentRequirement(): ConsentCheckResult {
        return withContext(context = scope.computeContext) {
            // Both gates must be on before the repository is called.
            if (!FeatureFlags.MessageModerationConsentEnabled.isEnabled() ||
                !appConfiguration.isModerationConsentRequired.value
            ) {
                return@withContext ConsentCheckResult.NotRequired
            }
            val resource = interactionsRepo.getMessageConsent()
            val response = resource?.data
            // A null resource, an unsuccessful one, or missing data all map to FailedToGetResult
            // instead of throwing.
            if (resource?.isSuccessful != true || response == null) {
                return@withContext ConsentCheckResult.FailedToGetResult
            }

            // Only an explicit false skips the item search; a null requiresInput falls through.
            if (response.requiresInput == false) {
                return@withContext ConsentCheckResult.NotRequired
            }

            val message =
                response
                    .items
                    ?.find { it.categoryId == ConsentRequirementUseCase.MESSAGE_CATEGORY_ID }
            val consentItem =
                message
                    ?.consents
                    ?.find { it.consentId == ConsentRequirementUseCase.MESSAGE_CONSENT_ID }
            // A missing category, missing entry or null flag all end as NotRequired; only an
            // explicit true gives Required.
            if (consentItem?.requiresInput == true) {
                return@withContext ConsentCheckResult.Required
            }
            ConsentCheckResult.NotRequired
        }
    }
}
