/*
 * Routes rate-card pushes to a purchase screen chosen by the metadata's rate card type name. ELITE
 * and PREMIUM open the subscription screen; BOOST and SUPER open the screen that RateCardType2
 * provides under the same name. Any other type yields no PendingIntent. The chosen intent launches
 * through a back stack built from the subscription screen's parents.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard2.SubscribeActivity2

class RateCardDeepLinkProvider : DeepLinkProvider {
    override fun getPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: MessageMetadata,
    ): PendingIntent? {
        val type = RateCardType.fromName(messageMetadata.rateCardType)
        val intent: Intent? =
            when (type) {
                RateCardType.ELITE, RateCardType.PREMIUM ->
                    SubscribeActivity2.createIntent(
                        context,
                        type,
                        SourceOrigin.PUSH_NOTIFICATIONS,
                        SourceEvent.NOTIFICATION_CLICK,
                        messageMetadata.trackingId,
                        null,
                    )
                // The name comes from RateCardType, so BOOST and SUPER must also be names that
                // RateCardType2 recognises.
                RateCardType.BOOST, RateCardType.SUPER ->
                    RateCardType2.requireByName(type.name).createIntent(
                        context,
                        SourceOrigin.PUSH_NOTIFICATIONS,
                        SourceEvent.NOTIFICATION_CLICK,
                    )
                else -> {
                    null
                }
            }

        intent?.let {
            val pendingIntent =
                TaskStackBuilder.create(context).run {
                    // The parent stack comes from the subscription activity even when the intent
                    // targets the RateCardType2 screen.
                    addParentStack(SubscribeActivity2::class.java)
                    addNextIntent(it)
                    getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_IMMUTABLE)
                }
            return pendingIntent
        }

        // Reached only for types outside the four handled ones.
        return null
    }
}
