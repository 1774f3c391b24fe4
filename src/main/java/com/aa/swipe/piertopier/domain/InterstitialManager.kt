/*
 * Contract for interstitials that also carries AdMetadata. It covers preloading, checking whether
 * one can show now, at a location or as a flow, building dialogs, applying consents, and showing
 * or dismissing.
 */
package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment
import consent2.PierToPierConsents
import kotlinx.coroutines.flow.Flow

interface InterstitialManager : AdMetadata {
    suspend fun preload()
    suspend fun canShowNow(): Boolean
    /**
     * Ongoing stream of show-eligibility, beside the one-shot canShowNow check.
     */
    val canShow: Flow<Boolean>
    suspend fun isLoaded(): Boolean
    fun canShowAt(displayLocation: String): Boolean
    /**
     * The result is nullable, so callers must handle having no dialog. onClose is handed over for
     * when the dialog closes.
     */
    fun getDialog(context: Context, onClose: () -> Unit): DialogFragment?
    fun getPriorityInterstitial(
        context: Context,
        voteCount: Int,
        highPriority: Boolean = false,
        onDismiss: () -> Unit,
    ): DialogFragment?
    fun applyConsents(consents: PierToPierConsents)
    suspend fun show()
    fun register(context: Context)
    suspend fun dismiss()
    suspend fun isPending(): Boolean
    /** Reports that a more-sites entry point was shown at [displayLocation]. */
    fun reportMoreSitesDisplayed(displayLocation: String)
}
