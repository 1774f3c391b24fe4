/*
 * Builds the tap action for a rate-card push by trying two routes in order. If rateCardType names
 * a discount with a source event, MainActivity opens on the Swiper tab carrying that event.
 * Otherwise the type is looked up by plain name and its own intent is launched above
 * RateCardActivity's parent stack. When neither lookup matches, the result is null.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.app.swipe.main.MainActivity
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import com.aa.swipe.ratecard.ui.RateCardActivity

class RateCardDeepLinkHandler : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage,
    ): PendingIntent? {
        // The discount route wins; the name lookup runs only when buildPendingIntent returns null.
        return buildPendingIntent(context, messageMetadata)
            ?: RateCardType2.findByName(messageMetadata.data?.rateCardType)
                ?.let { rateCardType ->
                    val sourceEvent = (rateCardType as? RateCardType2.TierBase)
                        ?.pushNotificationSourceEvent
                        ?: SourceEvent.NOTIFICATION_CLICK

                    // Tier types supply their own push source event, and other types, or a tier
                    // with none, use NOTIFICATION_CLICK; createIntent gets that event with the
                    // PUSH_NOTIFICATIONS origin.
                    val intent = rateCardType.createIntent(
                        context,
                        SourceOrigin.PUSH_NOTIFICATIONS,
                        sourceEvent,
                    )
                    // addParentStack adds the parents declared for RateCardActivity in the
                    // manifest, so Back leads into the app rather than out of it.
                    TaskStackBuilder.create(context).apply {
                        addParentStack(RateCardActivity::class.java)
                        addNextIntent(intent)
                    }.getPendingIntent(
                        System.currentTimeMillis().toInt(),
                        PendingIntent.FLAG_IMMUTABLE,
                    )
                }
    }

    fun buildPendingIntent(context: Context, messageMetadata: PushMessage): PendingIntent? {
        return RateCardType2.findByDiscountName(messageMetadata.data?.rateCardType)
            ?.pnDiscountSourceEvent
            ?.let { sourceEvent ->
                val bundle: Bundle = Bundle().apply {
                    putString(
                        "com.aa.swipe.ratecard.domain.SOURCE_EVENT",
                        sourceEvent.name,
                    )
                }
                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, dropping what was
                // there; the source event travels as its enum name inside the bundle.
                val intent = MainActivity.createLaunchIntent(
                    context = context,
                    startDestination = NavItemBase.SwiperNavItem,
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    extraArgs = "com.aa.swipe.ratecard.domain.BUNDLE_NAME" to bundle,
                )

                PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            }
    }
}
