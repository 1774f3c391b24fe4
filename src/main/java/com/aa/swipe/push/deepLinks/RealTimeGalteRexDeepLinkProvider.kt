/*
 * Builds the tap target for this real-time push: the main activity on the Swiper tab, plus a named
 * bundle carrying the sender's public user id when the metadata has one.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata

class RealTimeGalteRexDeepLinkProvider : DeepLinkProvider {
    override fun getPendingIntent(context: Context, pushType: PushType, messageMetadata: MessageMetadata): PendingIntent? {
        // Pairs the extra key with a bundle holding the id; with no sender id the pair is null and
        // no additional bundle is passed.
        val bundle =
            messageMetadata.senderPublicUserId?.let {
                val bundle = Bundle()
                bundle.putString("extraSuperLikeFromUser", it)
                "extraSuperLikeFromUserBundle" to bundle
            }
        val intent =
            MainActivity.createIntent(
                context,
                SwipeNavMenuOption.Swiper,
                messageMetadata.trackingId,
                additionalExtras = bundle,
            )
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
