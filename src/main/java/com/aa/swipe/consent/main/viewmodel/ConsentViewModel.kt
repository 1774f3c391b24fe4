/*
 * Drives a consent settings screen in an MVI style. handleAction maps each action to a method that
 * dispatches a navigation command and then updates the screen state. A separate save-state flow
 * tracks whether there are edits that can be saved: it makes a close request show a confirmation
 * dialog, goes Disabled when a save starts, and comes back only when that save fails. Saving
 * rebuilds the full category tree from the DAOs, including partners and their metadata, then maps
 * it to a DTO and submits it. A flag kept in SavedStateHandle makes sure a deeplinked consent
 * target is opened once, even if the view model is recreated.
 */
package com.aa.swipe.consent.main.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.model.ConsentCommand
import com.aa.swipe.consent.main.model.ConsentSaveState
import com.aa.swipe.consent.main.model.ConsentState
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.consent.repo.ConsentSettings
import com.aa.swipe.consent.usecase.ConsentResolver
import com.aa.swipe.consent.usecase.ConsentTarget
import com.aa.swipe.consent.usecase.SaveConsentUseCase
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.location.LocationClient
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.consent.category.model.ConsentCategory
import app.consent.ConsentDtoMapper
import consent.ConsentPartner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConsentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val consentSettingsRepo: ConsentRepository,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val saveConsentUseCase: SaveConsentUseCase,
    private val trackingComplianceManager: TrackingComplianceManager,
    private val userIdProvider: SessionStore,
    private val profileRepo: AffinityProfileRepo,
    private val prefs: AppPreferences,
    private val locationClient: LocationClient,
    private val sessionManager: SessionManager,
    private val getConsentDeeplinkTarget: ConsentResolver,
) : MviViewModel<ConsentState>(ConsentState.Loading) {
    private var hasLocationPermissions = false
    /**
     * Starts Disabled. Enabled means the screen has changes that can be saved. While it is
     * Enabled, requestClose asks for confirmation instead of closing.
     */
    private val mConsentSaveState = MutableStateFlow<ConsentSaveState>(ConsentSaveState.Disabled)
    val consentSaveState = mConsentSaveState.asStateFlow()
    /**
     * Stays true unless loadUserInfo gets a successful, non-null profile. A failed fetch leaves
     * the previous value. It is passed to the deeplink resolver, so a deeplink handled before the
     * fetch finishes sees the default.
     */
    var isCMPEnabled = true

    /**
     * Actions that no branch matches fall into the else branch and are ignored.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            ConsentAction.EnableSave -> enableSave()
            ConsentAction.DisableSave -> disableSave()
            ConsentAction.CloseWithSuccess -> requestClose(success = true)
            ConsentAction.CloseWithFailure -> requestClose(success = false)
            ConsentAction.DisableAndClose -> disableAndClose()
            ConsentAction.ShowConsentSettings -> showConsentSettings()
            ConsentAction.SaveConsents -> saveConsents()
            is ConsentAction.PersonalizeCategory -> personalizeCategory(action.category)
            is ConsentAction.PersonalizePartner -> personalizePartner(action.partner)
            ConsentAction.ReturnToCategorySettings -> returnToCategorySettings()
            is ConsentAction.ReturnToCategoryDetails -> returnToCategoryDetails(action.category)
            is ConsentAction.CategoriesLoaded -> handleCategoriesLoaded(action.categories)
            else -> {}
        }
    }

    /**
     * The permission check and setHasViewedCMP run at once. The profile and consent work runs in
     * the launched coroutine, so it finishes after this method returns.
     */
    fun loadUserInfo(context: Context) {
        hasLocationPermissions = locationClient.hasLocationPermission(context)
        viewModelScope.launch {
            val result = profileRepo.fetchSelfUser(forceRefetch = false)
            val user: User? = result.data
            if (result.isSuccessful && user != null) {
                isCMPEnabled = user.userConsents.canEditCmp
            }
            val settings = consentSettingsRepo.loadConsentResult(fetchCategories = true)
            // If there are no cached settings, or the cached settings have no categories, consents
            // are fetched again before the screen is told the user info is ready.
            if (settings == null || settings.categories.isEmpty()) {
                consentSettingsRepo.fetchConsents()
            }
            // This is emitted even when the profile fetch failed.
            updateState(ConsentState.FetchedUserInfo)
        }
        prefs.setHasViewedCMP(true)
    }

    suspend fun requestClose(success: Boolean) {
        // If the save state of the view is enabled, then show dialog asking if the user really wants to leave
        if (mConsentSaveState.value == ConsentSaveState.Enabled) {
            dispatchCommand(ConsentCommand.ShowAreYouSureDialog)
        } else {
            closeScreen(success)
        }
    }

    suspend fun disableAndClose() {
        mConsentSaveState.value = ConsentSaveState.Disabled
        closeScreen(success = false)
    }

    suspend fun disableSave() {
        mConsentSaveState.value = ConsentSaveState.Disabled
    }

    /**
     * An unsuccessful close calls fetchConsents before Close is dispatched. A successful close
     * skips that call.
     */
    suspend fun closeScreen(success: Boolean) {
        if (!success) {
            consentSettingsRepo.fetchConsents()
        }
        dispatchCommand(ConsentCommand.Close(success))
    }

    suspend fun enableSave() {
        mConsentSaveState.value = ConsentSaveState.Enabled
    }

    suspend fun handleCategoriesLoaded(categories: List<ConsentCategory>) {
        // Both the deeplink id and the handled flag come from SavedStateHandle, so they survive
        // the view model being recreated.
        val deeplinkConsentId: String? = savedStateHandle["DEEPLINK_CONSENT_ID"]

        // Don't handle if we don't have a consent deeplink or have already handled it
        if (categories.isEmpty() ||
            savedStateHandle.get<Boolean>(DEEPLINK_CONSENT_HANDLED_KEY) == true ||
            deeplinkConsentId == null
        ) {
            return
        }

        // The flag is set before resolving, so a deeplink whose target resolves to null also
        // counts as handled and is never tried again.
        savedStateHandle[DEEPLINK_CONSENT_HANDLED_KEY] = true
        when (val target = getConsentDeeplinkTarget.resolveTarget(deeplinkConsentId, categories, isCMPEnabled)) {
            is ConsentTarget.Category -> personalizeCategory(target.category)
            is ConsentTarget.Partner -> personalizePartner(target.partner)
            null -> {} // nothing to do
        }
    }

    /**
     * Each navigation method dispatches its command first and then moves the state to match the
     * destination.
     */
    suspend fun personalizeCategory(category: ConsentCategory) {
        dispatchCommand(ConsentCommand.GoToCategoryDetails(category))
        updateState(ConsentState.CategoryDetails)
    }

    suspend fun personalizePartner(partner: ConsentPartner) {
        dispatchCommand(ConsentCommand.GoToPartnerDetails(partner))
        updateState(ConsentState.PartnerDetails)
    }

    suspend fun returnToCategoryDetails(category: ConsentCategory) {
        dispatchCommand(ConsentCommand.ReturnToCategoryDetails(category))
        updateState(ConsentState.CategoryDetails)
    }

    suspend fun returnToCategorySettings() {
        dispatchCommand(ConsentCommand.ReturnToCategorySettings)
        updateState(ConsentState.Settings)
    }

    /**
     * The save state is disabled before any I/O, and it returns to Enabled only on the failure
     * branch below.
     */
    suspend fun saveConsents() {
        mConsentSaveState.value = ConsentSaveState.Disabled
        updateState(ConsentState.Saving)
        val categories = consentCategoryDao.getAll()
        categories.forEach { category ->
            consentPartnerDao.getPartnersForCategory(category.id)?.let {
                category.partners = it
                category.partners.forEach { partner ->
                    consentPartnerMetadataDao.getPartnersMetadataByPartnerId(partner.id).let {
                        // Each partner's metadata is replaced with a mutable copy of the DAO
                        // result.
                        partner.metadata = it.toMutableList()
                    }
                }
            }
        }
        // The values are passed by position, in the order this ConsentSettings constructor
        // expects.
        val settings = ConsentSettings(
            userIdProvider.getUserId(),
            false,
            "12.20.0",
            "",
            false,
            categories = categories,
        )
        val uploadSignature = with(ConsentDtoMapper) { settings.toDto() }
        // Result caching is switched on before each submit.
        saveConsentUseCase.setCacheResults(true)
        var saveSuccessful = saveConsentUseCase.submitValue(uploadSignature)
        // A failed save is only reported to a logged-in user: the state goes back to Settings,
        // saving is enabled again and an error dialog is shown. If the user is logged out, a
        // failed save takes the else branch and closes as a success.
        if (sessionManager.isLoggedIn && !saveSuccessful) {
            updateState(ConsentState.Settings)
            mConsentSaveState.value = ConsentSaveState.Enabled
            dispatchCommand(ConsentCommand.ShowErrorDialog)
        } else {
            // The data collection policy is applied before closing, and closing with success=true
            // skips the consent refetch.
            trackingComplianceManager.applyDataCollectionPolicy()
            closeScreen(success = true)
        }
    }

    suspend fun showConsentSettings() {
        // Set the command to be a default
        dispatchCommand(ConsentCommand.Default)
        updateState(ConsentState.Settings)
    }

    private companion object {
        /**
         * The SavedStateHandle key that records whether the consent deeplink has been handled.
         */
        const val DEEPLINK_CONSENT_HANDLED_KEY = "DEEPLINK_CONSENT_HANDLED"
    }
}
