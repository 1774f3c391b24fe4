package com.aa.swipe.events.view

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shares an event with friends through the system share sheet: the event's title and its link as
 * text. The image (imageUrl) is not attached, which would need a content provider; the linked
 * event page shows it.
 */
object EventMailer {
    suspend fun share(context: Context, title: String, imageUrl: String, eventUrl: String) {
        val text = if (title.isBlank()) eventUrl else "$title\n$eventUrl"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        withContext(Dispatchers.Main) {
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
