package com.aa.swipe.piertopier.domain

import android.content.Context
import androidx.fragment.app.DialogFragment

/**
 * Factory for creating ad fragments.
 */
interface AdDialogFactory {

    /**
     * Creates an ad fragment.
     * @return the fragment to display, or null
     */
    fun createAdDialog(context: Context, onDismiss: () -> Unit): DialogFragment?
}
