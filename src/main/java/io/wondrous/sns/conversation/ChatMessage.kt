package io.wondrous.sns.conversation

import android.net.Uri

/**
 * A message composed in the conversation input: typed text, or a media link picked from the
 * keyboard (then text is null).
 */
data class ChatMessage(
    val text: String?,
    val mediaUri: Uri?
)
