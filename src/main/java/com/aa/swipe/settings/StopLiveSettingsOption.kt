package com.aa.swipe.settings

import android.content.Context
import android.content.Intent
import com.aa.swipe.termsofservice.model.TermsOfService

/**
 * Supplies what stopping live needs: the accepted terms, logout, and an intent built from a terms
 * hash.
 */
interface StopLiveSettingsOption {
    suspend fun getAcceptedTerms(): TermsOfService?
    fun logout()
    /**
     * The return value may be null, so callers must handle a missing intent.
     */
    fun getIntent(context: Context, termsOfServiceHash: String): Intent?
}
