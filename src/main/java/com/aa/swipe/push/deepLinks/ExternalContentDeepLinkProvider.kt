/*
 * Builds the tap target for pushes that point at external content. It tries up to three VIEW
 * intents: the app URL in the given package, then the base URL in that package, then the base URL
 * with any handler. The first one some installed activity can handle is passed along inside an
 * intent that opens the main activity on the Swiper tab.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

class ExternalContentDeepLinkProvider : DeepLinkProvider {
    fun canResolveIntent(intent: Intent, context: Context): Boolean = intent.resolveActivity(context.packageManager) != null

    fun buildViewIntent(context: Context, url: String?, appPackage: String? = null): Intent? {
        // A null or empty URL yields null without querying the package manager.
        if (url.isNullOrEmpty()) return null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (!appPackage.isNullOrEmpty()) {
            intent.setPackage(appPackage)
        }
        // A URL no installed activity can handle gives null, which lets the caller move on to its
        // next candidate.
        return if (canResolveIntent(intent, context)) {
            intent
        } else {
            null
        }
    }

    override fun getPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: MessageMetadata,
    ): PendingIntent? {
        // Without a base URL no PendingIntent is built at all, even when an app URL is present.
        if (messageMetadata.url.isNullOrEmpty()) return null
        var contentIntent = buildViewIntent(context, messageMetadata.appUrl, messageMetadata.appPackage)
        if (contentIntent == null) {
            // try again with base url
            contentIntent = buildViewIntent(context, messageMetadata.url, messageMetadata.appPackage)
        }
        if (contentIntent == null) {
            // try again with base url without specifying a package
            contentIntent = buildViewIntent(context, messageMetadata.url, null)
        }
        // If all three attempts fail, contentIntent stays null and the main activity still opens
        // on Swiper.
        val intent = MainActivity.createIntent(
            context,
            SwipeNavMenuOption.Swiper,
            messageMetadata.trackingId,
            contentIntent,
        )
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
