/*
 * Holds the state for one partner's consent screen and publishes it as LiveData states and
 * commands. loadPartner looks up the category, reloads its partners from the repository, picks the
 * requested one, and emits a PartnerItem. Turning a switch on is deferred to a confirmation
 * command, while turning it off goes straight to setConsented. setConsented changes the partner in
 * place, marks it as changed, and emits a PartnerSummaryItem. saveAndRefresh writes the partner
 * only if it changed, then emits a CategoryItem carrying the partner and its category.
 */
package com.aa.swipe.consent.partner.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.StatefulLiveData
import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.repo.ConsentRepository
import com.elvodex.util.LiveDataUtils
import consent.ConsentAction2
import consent.ConsentListItem
import consent.ConsentPartner
import consent.ConsentPartnersMetadataEntity
import kotlinx.coroutines.launch

class ConsentPartnerViewModel(val consentSettingsRepo: ConsentRepository,
val consentCategoryDao: ConsentCategoryDao,
val consentPartnerDao: ConsentPartnerDao,
private val consentPartnerMetadataDao: ConsentPartnerMetadataDao
) : ViewModel() {

    /**
     * parent and partner are assigned only inside the loadPartner coroutine; until that finishes,
     * any read except saveAndRefresh's guarded one throws.
     */
    private lateinit var parent: ConsentCategory
    private lateinit var partner: ConsentPartner
    /**
     * Set only by setConsented and never cleared here; it decides whether saveAndRefresh writes to
     * the database.
     */
    private var partnerChanged: Boolean = false

    private val mConsentPartnerState =
        StatefulLiveData<ConsentListItem>(ConsentListItem.DefaultItem())
    val consentPartnerState: LiveData<ConsentListItem> = mConsentPartnerState

    private val mConsentPartnerCommand =
        StatefulLiveData<ConsentAction2>(ConsentAction2.None)
    val consentPartnerCommand: LiveData<ConsentAction2> = mConsentPartnerCommand

    fun saveAndRefresh() {
        // The partner is not set yet when loading is still running or when the category or partner
        // lookup failed; in that case nothing is emitted.
        if (!::partner.isInitialized) return

        if (partnerChanged) {
            // DefaultItem is emitted first, so no actionable state is visible while the insert
            // runs; CategoryItem follows only after the insert returns.
            LiveDataUtils.setLiveData(
                mConsentPartnerState,
                ConsentListItem.DefaultItem()
            )
            viewModelScope.launch {
                consentPartnerDao.insert(partner)
                LiveDataUtils.setLiveData(
                    mConsentPartnerState,
                    ConsentListItem.CategoryItem(
                        partner = partner,
                        category = parent
                    )
                )
            }
        } else {
            // Nothing was changed, so the write is skipped and the screen can return immediately.
            LiveDataUtils.setLiveData(
                mConsentPartnerState,
                ConsentListItem.CategoryItem(
                    partner = partner,
                    category = parent
                )
            )
        }
    }

    fun setConsented(hasConsented: Boolean) {
        // The partner is the same object that find returned from parent.partners, so the
        // category's list sees the new consent too.
        partner.userConsent = hasConsented
        partnerChanged = true
        LiveDataUtils.setLiveData(
            mConsentPartnerState,
            ConsentListItem.PartnerSummaryItem(partner = partner)
        )
    }

    fun onPartnerClicked(item: ConsentPartnersMetadataEntity) {
        LiveDataUtils.setLiveData(
            mConsentPartnerCommand,
            ConsentAction2.LaunchBrowser(item.url)
        )
    }

    fun loadPartner(categoryId: String, partnerId: String) {
        viewModelScope.launch {
            // If the category is missing, the coroutine ends before parent is assigned, leaving
            // both fields unset.
            parent = consentCategoryDao.getById(categoryId) ?: return@launch
            val loadedPartners = consentSettingsRepo.loadPartners(parent.id)
            // Replaces the category's partner list with the freshly loaded one, so the lookup
            // below uses current data.
            parent.partners = loadedPartners
            // If no partner has a matching id, no state is emitted and partner stays unset.
            partner = parent.partners.find { it.id == partnerId } ?: return@launch
            LiveDataUtils.setLiveData(
                mConsentPartnerState,
                ConsentListItem.PartnerItem(partner = partner)
            )
        }
    }

    /**
     * Requires that the partner is loaded. Example: consent is false and the user turns the switch
     * on; it is reset to off and a dialog command is sent. Consent is true and the user turns it
     * off; false differs from true, so setConsented(false) runs. Setting the switch off while
     * consent is already off changes nothing.
     */
    fun onConsentSwitchToggled(switch: CompoundButton) {
        val toggleState = switch.isChecked
        if (toggleState) {
            // Consent is only granted after the user confirms the dialog
            switch.isChecked = false
            LiveDataUtils.setLiveData(
                mConsentPartnerCommand,
                ConsentAction2.ShowConfirmConsentDialog(switch, true)
            )
        } else if (toggleState != partner.userConsent)
            setConsented(toggleState)
    }
}
