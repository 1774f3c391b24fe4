/*
 * Decides whether the user must accept updated terms, and records that acceptance.
 * fetchTermsUpdates reads the consent stored for the configured document type. If the latest
 * stored version already covers the app's legal version, it commands the screen to advance;
 * otherwise it exposes the terms text as the Loaded state. submitConsent posts the app's legal
 * version for that document type and then commands either an advance or a retry. Both methods set
 * Loading before launching their coroutine, and a failed request leads to ShowRetryDialog.
 */
package com.aa.swipe.onboarding.terms.viewmodel

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.legalconsent.model.getLatestDocumentOfType
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.onboarding.terms.model.UpdateTermsAction
import com.aa.swipe.onboarding.terms.model.UpdateTermsCommand
import com.aa.swipe.onboarding.terms.model.UpdateTermsState
import kotlinx.coroutines.launch

class UpdateTermsViewModel(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val configManager: ConfigurationHolder,
    private val resources: Resources,
) : MviViewModel<UpdateTermsState>(UpdateTermsState.Loading("")) {

    /**
     * Resolved once, when the view model is constructed.
     */
    private val termsBody = resources.getString(R.string.flux_terms_update)

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is UpdateTermsAction.AgreeToTermsAction -> submitConsent(configManager.config.featureFlags.appConsentDocumentType)
            is UpdateTermsAction.RetryFetchingTermsUpdates -> fetchTermsUpdates()
        }
    }

    fun submitConsent(type: LegalConsentsDocumentType) {
        updateState(UpdateTermsState.Loading(""))
        viewModelScope.launch {
            val response = affinityProfileRepo.postLegalConsents(
                LegalConsentsPostRequest(
                    type,
                    AppBehaviorAccessor.appBehavior.appLegalVersion,
                ),
            )
            if (response.isSuccessful) {
                dispatchCommand(UpdateTermsCommand.AdvanceOnboarding())
            } else {
                dispatchCommand(UpdateTermsCommand.ShowRetryDialog())
            }
            // Called after the command is dispatched, whether or not the post succeeded.
            affinityProfileRepo.onConsentsUpdated()
        }
    }

    fun fetchTermsUpdates() {
        updateState(UpdateTermsState.Loading(""))

        viewModelScope.launch {
            val type = configManager.config.featureFlags.appConsentDocumentType
            val result = affinityProfileRepo.fetchLegalConsents(type = type)
            val response = result.data

            // A successful result with null data is treated as a failure and shows the retry
            // dialog.
            if (result.isSuccessful && response != null) {
                val latestToS = response.items.getLatestDocumentOfType(type)
                // For example, with an app legal version of 3, a stored document version of 3 or 4
                // advances, while version 2 or no stored document shows the terms.
                if (latestToS != null &&
                    AppBehaviorAccessor.appBehavior.appLegalVersion <= latestToS.documentVersion ) {
                    dispatchCommand(UpdateTermsCommand.AdvanceOnboarding())
                } else {
                    updateState(UpdateTermsState.Loaded(termsBody))
                }
            } else {
                dispatchCommand(UpdateTermsCommand.ShowRetryDialog())
            }
        }
    }

    /**
     * Only delegates to fetchTermsUpdates, so it also resets the state to Loading.
     */
    fun refreshTerms() {
        fetchTermsUpdates()
    }
}
