/*
 * Opens the main activity on a screen named by the push, looked up after lowercasing in the
 * injected map of screen names to navigation options.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

class ShallowAppLinkProvider(
    private val screenTypes: Map<String, NavMenuOption>,
) : DeepLinkProvider {
    override fun getPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: MessageMetadata,
    ): PendingIntent {
        // A null screen and a name absent from the map both fall back to Swiper; for example,
        // "Chat" is looked up as "chat", so keys containing capitals never match.
        val navMenuOption = messageMetadata.screen?.lowercase()?.let { screenTypes[it] ?: SwipeNavMenuOption.Swiper }
            ?: SwipeNavMenuOption.Swiper
        val intent = MainActivity.createIntent(context, navMenuOption, messageMetadata.trackingId)
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
