package com.aa.swipe.tmg.domain.push

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle

import com.app.swipe.main.MainActivity
import com.aa.swipe.nav.option.SnsLiveNavMenuOption
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DeepLinkProvider
import com.aa.swipe.push.message.MessageMetadata
import com.aa.swipe.tmg.models.LiveMessageMetadata

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Provides pending intents for live messages
 */
@ExperimentalCoroutinesApi
@FlowPreview
abstract class LiveDeepLinkProvider : DeepLinkProvider {
    /**
     * Returns pending intent for live messages using message metadata
     *
     * @param context - application context
     * @param pushType - push type
     * @param messageMetadata - message metadata
     * @return pending intent for live messages
     */
    override fun getPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: MessageMetadata
    ): PendingIntent? {

        // when metadata extension is provided, override default intent
        val extensionIntent = (messageMetadata as? LiveMessageMetadata)?.let { liveMetadata ->
            getBroadcastId(liveMetadata)?.let {
                // create a target bundle to be passed to MainActivity through an extra
                val targetBundle = Bundle().apply {
                    // Same id that was checked non-null just above.
                    putString(idExtraKey, getBroadcastId(liveMetadata))
                    // add some source of the push type
                    getSourceName(liveMetadata)?.let {
                        putString("com.aa.swipe.tmg.ui.container.view.SOURCE", it)
                    }
                }

                "com.aa.swipe.tmg.ui.container.view.STREAM_BUNDLE" to targetBundle
            }
        }

        // Build intent targeting LiveStreaming screen in MainActivity
        val resultIntent = MainActivity.createIntent(
            context,
            SnsLiveNavMenuOption.LiveStreaming,
            messageMetadata.trackingId,
            additionalExtras = extensionIntent
        )

        // The request code comes from the current time, truncated to Int, so each notification
        // gets its own PendingIntent. FLAG_UPDATE_CURRENT therefore doesn't overwrite the extras
        // of one still showing.
        return PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returning null drops the stream bundle, but the intent still opens the LiveStreaming screen.
     */
    abstract fun getBroadcastId(messageMetadata: LiveMessageMetadata): String?

    abstract val idExtraKey: String

    /**
     * Returning null leaves the SOURCE key out of the bundle.
     */
    abstract fun getSourceName(messageMetadata: LiveMessageMetadata): String?
}
