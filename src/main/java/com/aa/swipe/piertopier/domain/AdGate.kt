package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.o_2

/**
 * Decides whether an ad may be shown and creates it via [createAdDialog].
 */
interface AdGate {
    /**
     * Returns the ad fragment to display, or null.
     */
    fun createAdDialog(context: Context, onDismiss: () -> Unit): o_2?
    suspend fun shouldShowAd(): Boolean
}
