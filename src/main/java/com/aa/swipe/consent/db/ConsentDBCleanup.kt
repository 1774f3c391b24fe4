/*
 * Empties both consent tables in one coroutine on the io scope of CoroutineScopeManager.
 */
package com.aa.swipe.consent.db

import com.aa.swipe.coroutine.CoroutineScopeManager
import kotlinx.coroutines.launch

class ConsentDBCleanup
constructor(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val scopeManager: CoroutineScopeManager) {

    fun clearConsentTables() {
        // The call returns at once, before either delete has run; categories are deleted before
        // partners.
        scopeManager.io.launch {
            consentCategoryDao.deleteAll()
            consentPartnerDao.deleteAll()
        }
    }

}
