/*
 * Opens a web page in WebViewActivity for URL pushes, or returns no PendingIntent when no URL is
 * available. The URL comes from the urlOverride lambda first and from the payload's externalUrl
 * second. buildIntent creates the web view intent and adds notification extras.
 * createPendingIntent then puts that intent on top of WebViewActivity's parent stack.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import com.aa.swipe.webview.WebViewActivity

/**
 * Deep link handler for URL push notifications.
 * Opens to WebViewActivity with the specified URL.
 *
 * Optionally supports overriding the destination URL.
 *
 * @param urlOverride Lambda that returns a URL to override the server-provided externalUrl.
 */
class WebViewDeepLinkHandler(
    private val urlOverride: (context: Context) -> String? = { null }
): DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        // The override wins whenever it returns non-null. If it returns "", the code does not fall
        // back to externalUrl, and the empty check below returns null. With the default lambda the
        // payload URL is always used.
        val url = urlOverride(context) ?: messageMetadata.data?.externalUrl

        // A null URL and an empty URL both give a null result, so the caller receives no tap
        // action rather than an intent with a blank page.
        val pendingIntent: PendingIntent? = if (url.isNullOrEmpty()) {
            null
        } else {
            val intent = buildIntent(context, url, messageMetadata)

            val pending = TaskStackBuilder.create(context).apply {
                addParentStack(WebViewActivity::class.java)
                addNextIntent(intent)
            }.getPendingIntent(
                System.currentTimeMillis().toInt(),
                PendingIntent.FLAG_IMMUTABLE
            )

            pending
        }
        return pendingIntent
    }

    fun buildIntent(
        context: Context,
        externalUrl: String,
        messageMetadata: PushMessage
    ): Intent {
        // The label is empty, JavaScript is enabled and ignoreOneTrust is false for every push;
        // only the URL and the notification extras vary.
        val intent = WebViewActivity.newIntentWithLabel(
            context = context,
            label = "",
            url = externalUrl,
            enableJavascript = true,
            ignoreOneTrust = false
        )

        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        return intent
    }
}
