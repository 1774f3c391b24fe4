/*
 * Opens MainActivity on a destination chosen from the push's deep link action and can also carry a
 * call-to-action intent. buildIntent looks the action up in the injected screenTypes map. It also
 * turns the same action string into a CtaAction and a NavigationTarget intent. createPendingIntent
 * wraps the result with a time-based request code.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import navigation.NavigationTarget
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.CtaAction
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuItem
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType

/**
 * Deep link handler for screen type push notifications.
 * Opens the screen mapped from the message's deep link action,
 * falling back to the swiper screen.
 */
class ScreenTypeDeepLinkHandler(
    private val screenTypes: Map<String, NavMenuItem>,
) : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent {
        val intent = buildIntent(context, messageMetadata)
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildIntent(
        context: Context,
        messageMetadata: PushMessage
    ): Intent {
        // The action is lowercased before lookup, so the map keys must be lowercase; for example,
        // "Matches" finds a "matches" entry. A null action or an unmapped one falls back to
        // SwiperNavItem.
        val mappedScreenType = messageMetadata.data?.deepLinkAction
            ?.let { screenTypes[it.lowercase()] }
            ?: NavItemBase.SwiperNavItem
        // The CTA lookup uses the action as received, keeping its case, or an empty string when it
        // is absent. When fromCtaAction returns null, cta is passed as null and only the
        // destination applies.
        val ctaAction = CtaAction.findCtaActionByType(messageMetadata.data?.deepLinkAction ?: "")
        val ctaIntent = NavigationTarget.fromCtaAction(ctaAction)?.createIntent(context)
        val intent = MainActivity.createLaunchIntent(context, mappedScreenType, cta = ctaIntent)
        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        return intent
    }
}
