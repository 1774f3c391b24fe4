package com.meetme.util.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens links in whatever app handles them (the browser for web addresses).
 */
object IntentUtils {

    @JvmStatic
    fun createBrowserIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    /** @return false when no app on the device can open [uri] */
    @JvmStatic
    fun openUri(context: Context?, uri: Uri): Boolean {
        context ?: return false
        val intent = createBrowserIntent(uri)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun open(context: Context?, uri: Uri): Boolean = openUri(context, uri)

    @JvmStatic
    fun openUrl(context: Context?, uri: Uri): Boolean = openUri(context, uri)

    /** Opens the user's email app with a draft made from the mailto: link [uri]; false when none can. */
    @JvmStatic
    fun openMailTo(context: Context?, uri: Uri): Boolean {
        context ?: return false
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
