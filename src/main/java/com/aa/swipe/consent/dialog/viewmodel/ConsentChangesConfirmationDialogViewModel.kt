/*
 * Hilt view model with a single action: in one coroutine on the io scope, it deletes all consent
 * categories, then all consent partners, then has the given ConsentViewModel dispatch
 * DisableAndClose.
 */
package com.aa.swipe.consent.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.coroutine.CoroutineScopeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class ConsentChangesConfirmationDialogViewModel
@Inject constructor(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val coroutineScopeManager: CoroutineScopeManager) :
    ViewModel() {

    fun discardConsentChanges(consentViewModel: ConsentViewModel) {
        coroutineScopeManager.io.launch {
            consentCategoryDao.deleteAll()
            consentPartnerDao.deleteAll()
            // This runs only after both deletes have finished, so the tables are already empty
            // when DisableAndClose is dispatched; if a delete throws, the action is never
            // dispatched.
            consentViewModel.dispatchAction(ConsentAction.DisableAndClose)
        }
    }

}
