/*
 * Holds one consent category while the user edits it and reports each step through a single
 * LiveData state. `init` loads the category and its partners from the database.
 * `updateAllowNewTrackers` and `setPartnerConsent` change that copy in memory and flag it as
 * changed. `cacheCategory` and `personalizePartner` write it back only when the flag is set, then
 * emit their final state. `init` must have loaded a category before any other method runs, because
 * `category` is lateinit.
 */
package com.aa.swipe.consent.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.consent.category.model.ConsentCategoryState
import com.aa.swipe.consent.category.model.ConsentCategoryState.CategoryCached
import com.aa.swipe.consent.category.model.ConsentCategoryState.CategoryLoaded
import com.aa.swipe.consent.category.model.ConsentCategoryState.CategoryUpdated
import com.aa.swipe.consent.category.model.ConsentCategoryState.Loading
import com.aa.swipe.consent.category.model.ConsentCategoryState.PersonalizePartner
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import consent.ConsentPartner
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@HiltViewModel
@FlowPreview
@ExperimentalCoroutinesApi
class ConsentCategoryViewModel @Inject constructor(
    val consentCategoryDao: ConsentCategoryDao,
    val consentPartnerDao: ConsentPartnerDao
) : ViewModel() {

    /**
     * Assigned only when `init` finds the category; if the lookup returns null it stays unset and
     * every other method throws on access.
     */
    private lateinit var category: ConsentCategory
    /**
     * Never cleared, so after one edit every later save call writes to the database again.
     */
    private var categoryChanged = false

    private val mConsentCategoryState =
        DefaultMutableLiveData<ConsentCategoryState>(Loading())

    val consentCategoryState: LiveData<ConsentCategoryState> = mConsentCategoryState

    /**
     * Emits Loading, then CategoryCached once both inserts finish; with no edits it skips the
     * database and emits CategoryCached at once.
     */
    fun cacheCategory() {
        if (categoryChanged) {
            mConsentCategoryState.setValueOnMain(Loading())

            viewModelScope.launch {
                consentCategoryDao.insert(category)
                consentPartnerDao.insertAll(category.partners)

                mConsentCategoryState.setValueOnMain(CategoryCached(category))
            }
        } else {
            mConsentCategoryState.setValueOnMain(CategoryCached(category))
        }
    }

    /**
     * A null id or one not among the partners gives false.
     */
    fun isPartnerConsented(id: String?): Boolean =
        category.partners.find { it.id == id }?.userConsent ?: false

    fun init(categoryId: String) {
        // Loading replaces the last state first, so a view observing again (back from a partner's details) is not
        // handed a finished PersonalizePartner a second time.
        mConsentCategoryState.setValueOnMain(Loading())
        viewModelScope.launch {
            val cat = consentCategoryDao.getById(categoryId) ?: return@launch
            category = cat
            // The stored partner list replaces the category's own; a null result becomes an empty
            // list, so later partner lookups find nothing.
            cat.partners = consentPartnerDao.getPartnersForCategory(cat.id) ?: arrayListOf()
            mConsentCategoryState.setValueOnMain(CategoryLoaded(category))
        }
    }

    /**
     * Saves pending edits the same way as `cacheCategory`, but ends in PersonalizePartner carrying
     * the chosen partner.
     */
    fun personalizePartner(partner: ConsentPartner) {
        if (categoryChanged) {
            mConsentCategoryState.setValueOnMain(Loading())

            viewModelScope.launch {
                consentCategoryDao.insert(category)
                consentPartnerDao.insertAll(category.partners)

                mConsentCategoryState.setValueOnMain(PersonalizePartner(partner))
            }
        } else {
            mConsentCategoryState.setValueOnMain(PersonalizePartner(partner))
        }
    }

    fun updateAllowNewTrackers(allowNewTrackers: Boolean) {
        // Skipped when the value is unchanged or the state is PersonalizePartner, so neither case
        // flags a change nor emits.
        if (allowNewTrackers != category.allowNewTrackers &&
            mConsentCategoryState.value !is PersonalizePartner
        ) {
            category.allowNewTrackers = allowNewTrackers
            categoryChanged = true
            mConsentCategoryState.setValueOnMain(CategoryUpdated(category))
        }
    }

    fun setPartnerConsent(partner: ConsentPartner, hasConsented: Boolean) {
        // An unchanged consent value returns without flagging a change or emitting.
        if (hasConsented != isPartnerConsented(partner.id)) {
            val p = category.partners.find { it.id == partner.id }
            p?.userConsent = hasConsented
            categoryChanged = true
            mConsentCategoryState.setValueOnMain(CategoryUpdated(category))
        }
    }
}
