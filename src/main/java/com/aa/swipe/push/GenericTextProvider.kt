/*
 * Returns a push's title, or an empty string when the title is null or empty.
 */
package com.aa.swipe.push

import com.aa.swipe.push.message.MessageMetadata

class GenericTextProvider : TextProvider {
    override fun getText(messageMetadata: MessageMetadata): String {
        return messageMetadata.title?.takeIf { it.isNotEmpty() } ?: ""
    }
}
