package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Decides whether an ad may be shown and creates it via [createAdDialog].
 */
interface AdGate {
    /**
     * Returns the ad fragment to display, or null.
     */
    fun createAdDialog(context: Context, onDismiss: () -> Unit): DialogFragment?
    suspend fun shouldShowAd(): Boolean
}
