/*
 * Clears stored consent categories, partners and partner metadata on the IO scope, then tells the
 * given ConsentViewModel to disable and close.
 */
package com.aa.swipe.consent.dialog.viewmodel

import androidx.lifecycle.ViewModel
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.main.model.ConsentAction
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import kotlinx.coroutines.launch

class ConsentDialogViewModel(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val coroutineScopeManager: CoroutineScopeProvider
) : ViewModel() {

    /**
     * Returns at once without waiting. The three deletes run one after another in a single
     * coroutine, each as its own call rather than in one shared transaction. DisableAndClose is
     * dispatched only after all three return, so if any delete throws, the later deletes and the
     * dispatch do not run.
     */
    fun disableAndClose(
        consentViewModel: ConsentViewModel,
    ) {
        val scope = coroutineScopeManager.ioScope
        scope.launch {
            consentCategoryDao.deleteAll()
            consentPartnerDao.deleteAll()
            consentPartnerMetadataDao.deleteAllPartnersMetadata()
            consentViewModel.dispatchAction(ConsentAction.DisableAndClose)
        }
    }
}
