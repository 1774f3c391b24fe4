/*
 * Turns a push message's metadata into display text, with no null result allowed.
 */
package com.aa.swipe.push

import com.aa.swipe.push.message.MessageMetadata

interface TextProvider {
    fun getText(messageMetadata: MessageMetadata): String
}
