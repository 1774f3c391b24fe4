/*
 * Returns early when the context has no activity. Otherwise it runs the ValvoLixAccess access
 * check only if that check reports that verification is needed.
 */
package com.aa.swipe.v3.discovery.presentation.view

import android.content.Context
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.v3.ext.findActivity

internal suspend fun ValvoLixCheckEffect(context: Context) {
    val activity = context.findActivity() ?: return
    if (ValvoLixAccess.needsVerification(activity)) {
        ValvoLixAccess.checkAccessAllowed(activity)
    }
}
