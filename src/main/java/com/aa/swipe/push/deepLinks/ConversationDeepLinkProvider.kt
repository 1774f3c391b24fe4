/*
 * Turns a match or message push into a PendingIntent that opens the conversation with the sender,
 * marked as a push-notification click.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.TaskStackBuilder
import com.aa.swipe.conversation.ConversationActivity
import com.aa.swipe.model.Match
import com.aa.swipe.push.PushType
import com.aa.swipe.push.message.MessageMetadata
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class ConversationDeepLinkProvider : DeepLinkProvider {
    override fun getPendingIntent(context: Context, pushType: PushType, messageMetadata: MessageMetadata): PendingIntent? {
        // SUPER_MATCH and INSTANT_MATCH open the conversation as a super match; any other push
        // type uses the default match.
        val match = when (pushType) {
            PushType.SUPER_MATCH, PushType.INSTANT_MATCH -> Match.SUPER
            else -> Match.DEFAULT
        }
        val intent = ConversationActivity.createIntent(
            context = context,
            userId = messageMetadata.userId ?: "",
            thumbUrl = messageMetadata.imageUrl ?: "",
            match = match,
            hasMessages = false,
            trackingId = messageMetadata.trackingId,
            sourceOrigin = SourceOrigin.PUSH_NOTIFICATIONS.value,
            sourceEvent = SourceEvent.NOTIFICATION_CLICK.value,
        )
        return TaskStackBuilder.create(context).run {
            // addParentStack builds the back stack from the activity's declared parents, so Back
            // from the conversation lands inside the app rather than leaving it.
            addParentStack(ConversationActivity::class.java)
            addNextIntent(intent)
            getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
