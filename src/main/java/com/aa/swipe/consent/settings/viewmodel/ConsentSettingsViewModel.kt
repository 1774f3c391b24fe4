/*
 * Drives the consent settings screen by loading consent categories and their partners, letting the
 * user toggle a category, accept all or reject all, and publishing each step as a
 * ConsentSettingsState through LiveData. Most actions post Loading first and then a result state
 * from a viewModelScope coroutine. The in-memory consentCategories list, filled by init, is shared
 * by the other methods and is what gets written back to both DAOs, so init must finish before
 * toggling, querying or personalizing. After a successful accept or reject, the tracking policy is
 * reapplied and both tables are cleared, so the next init reloads from the repository.
 */
package com.aa.swipe.consent.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.repo.ConsentSettingsRepo
import com.aa.swipe.consent.settings.model.ConsentSettingsState
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.util.setValueOnMain

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class ConsentSettingsViewModel @Inject constructor(
    val consentSettingsRepo: ConsentSettingsRepo,
    val consentCategoryDao: ConsentCategoryDao,
    val consentPartnerDao: ConsentPartnerDao,
    val trackingComplianceManager: TrackingComplianceManager,
) : ViewModel() {
    private val mConsentSettingsState =
        DefaultMutableLiveData<ConsentSettingsState>(ConsentSettingsState.Loading())
    val consentSettingsState: LiveData<ConsentSettingsState> = mConsentSettingsState
    /**
     * Assigned only inside init's coroutine; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var consentCategories: List<ConsentCategory>

    // Set once a category toggle differs from its stored state, so the changes are persisted before personalizing.
    private var categoryChanged = false

    fun init() {
        // Loading replaces the last state first, so a view observing again (back from a category's details) is not
        // handed a finished PersonalizeCategory a second time.
        mConsentSettingsState.setValueOnMain(ConsentSettingsState.Loading())
        viewModelScope.launch {
            // The local tables win; the repository is asked only when no category is stored.
            consentCategories = consentCategoryDao.getAll()
            if (consentCategories.isNotEmpty()) {
                consentCategories.forEach {
                    // Partners live in their own table and are reattached per category; a null
                    // lookup keeps the category's existing partners.
                    consentPartnerDao.getPartnersForCategory(it.id)?.let { partners ->
                        it.partners = partners
                    }
                }
            } else {
                // If the request has no data, the empty list from the DAO stays and
                // LoadedCategories is posted with no categories.
                consentSettingsRepo.getConsents().data?.let {
                    consentCategories = it.categories
                    cacheCategorySettings()
                }
            }
            mConsentSettingsState.setValueOnMain(
                ConsentSettingsState.LoadedCategories(
                    consentCategories,
                ),
            )
        }
    }

    /**
     * Stores the freshly fetched categories and every category's partners so later inits read them
     * locally.
     */
    private suspend fun cacheCategorySettings() {
        consentCategoryDao.insertAll(consentCategories)
        consentCategories.forEach {
            consentPartnerDao.insertAll(it.partners)
        }
    }

    fun allowAll() {
        mConsentSettingsState.setValueOnMain(ConsentSettingsState.Loading())
        viewModelScope.launch {
            val result =
                consentSettingsRepo.acceptAll()
            // Success needs both the success flag and a non-null payload; anything else ends in
            // Failed and leaves the tables untouched.
            if (result.isSuccess && result.data != null) {
                updateTrackingCompliance()
                // Clearing both tables makes the next init fall through to the repository instead
                // of showing stale toggles.
                consentCategoryDao.deleteAll()
                consentPartnerDao.deleteAll()
                mConsentSettingsState.setValueOnMain(ConsentSettingsState.ConsentSettingsSent())
            } else {
                mConsentSettingsState.setValueOnMain(ConsentSettingsState.Failed())
            }
        }
    }

    fun refuseAll() {
        mConsentSettingsState.setValueOnMain(ConsentSettingsState.Loading())
        viewModelScope.launch {
            val result =
                consentSettingsRepo.rejectAll()
            if (result.isSuccess && result.data != null) {
                updateTrackingCompliance()
                consentCategoryDao.deleteAll()
                consentPartnerDao.deleteAll()
                mConsentSettingsState.setValueOnMain(ConsentSettingsState.ConsentSettingsSent())
            } else {
                mConsentSettingsState.setValueOnMain(ConsentSettingsState.Failed())
            }
        }
    }

    fun personalizeCategory(category: ConsentCategory) {
        // With no toggle since init, nothing needs saving and the details state is posted at once.
        if (categoryChanged) {
            mConsentSettingsState.setValueOnMain(ConsentSettingsState.Loading())
            viewModelScope.launch {
                consentCategoryDao.insertAll(consentCategories)
                consentCategories.forEach {
                    consentPartnerDao.insertAll(it.partners)
                }
                mConsentSettingsState.setValueOnMain(
                    ConsentSettingsState.PersonalizeCategory(category),
                )
            }
        } else {
            mConsentSettingsState.setValueOnMain(
                ConsentSettingsState.PersonalizeCategory(category),
            )
        }
    }

    /**
     * An unknown id counts as enabled; otherwise the category's hasAllPartnersAllowed decides.
     */
    fun isCategoryEnabled(id: String): Boolean = consentCategories.firstOrNull { it.id == id }?.hasAllPartnersAllowed() ?: true

    fun toggleCategory(
        category: ConsentCategory,
        allowPermissions: Boolean,
    ) {
        // Only a real change acts: turning off an enabled category marks it changed and saves it,
        // while asking to enable an already enabled one does nothing and posts no state.
        if (allowPermissions != isCategoryEnabled(category.id)) {
            categoryChanged = true
            // The category's flag and every partner's consent are set to the same value, so the
            // category then reads as fully allowed or not.
            consentCategories.firstOrNull { it.id == category.id }?.let {
                it.allowNewTrackers = allowPermissions
                it.partners.forEach { partner ->
                    partner.userConsent = allowPermissions
                }
            }
            // The whole list is saved, not just the toggled category, then UpdatedCategories
            // carries the same list to the view.
            viewModelScope.launch {
                consentCategoryDao.insertAll(consentCategories)
                consentCategories.forEach {
                    consentPartnerDao.insertAll(it.partners)
                }
                mConsentSettingsState.setValueOnMain(
                    ConsentSettingsState.UpdatedCategories(
                        updatedCategories = consentCategories,
                    ),
                )
            }
        }
    }

    private suspend fun updateTrackingCompliance() {
        trackingComplianceManager.applyDataCollectionPolicy()
    }
}
