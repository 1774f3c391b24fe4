/*
 * Opens the URL carried by an OpenAdUrl effect in whatever app handles a view intent, and turns a
 * missing handler into an OpenAdFailed action sent back through dispatch.
 */
package com.aa.swipe.v3.discovery.presentation.routes

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryEffect
import logging.Logger

private const val TAG = "OpenAdUrl"

fun Context.openAdUrl(command: DiscoveryEffect.OpenAdUrl, dispatch: (DiscoveryAction) -> Unit) {
    try {
        // Only ActivityNotFoundException is handled here; other exceptions reach the caller.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.url)))
    } catch (e: ActivityNotFoundException) {
        // No app can handle the URL: log it and report the failure back
        Logger.error(TAG, e, "No activity to open ad url")
        dispatch(DiscoveryAction.OpenAdFailed(command.adId, e.message.orEmpty()))
    }
}
