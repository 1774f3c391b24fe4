package io.wondrous.sns

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * Body of the streamer feedback email: the user's network id, the app and the device, so support
 * can tell who wrote and from what build.
 */
fun buildFeedbackBody(context: Context, networkUserId: String, appVersion: String, appName: String): String =
    "\n\n\n" +
        "User: $networkUserId\n" +
        "App: $appName $appVersion (${context.packageName})\n" +
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
        "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

/**
 * Opens the user's email app with a draft to [email].
 */
fun sendEmail(context: Context, email: String?, subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
    context.startActivity(Intent.createChooser(intent, subject))
}
