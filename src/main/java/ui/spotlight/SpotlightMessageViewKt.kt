/*
 * Binds a gem-match message to a SpotlightMessageView only when isGemMatch is true, otherwise
 * doing nothing; a null name becomes empty.
 */
@file:JvmName("SpotlightMessageViewKt")

package ui.spotlight

import com.aa.swipe.ui.spotlightmessage.SpotlightMessageView

fun SpotlightMessageView.showGemMatchMessage(
    gemMessageName: String?,
    gemMessage: String?,
    isGemMatch: Boolean,
) = if (isGemMatch) {
    bindMessage(
        name = gemMessageName ?: "",
        message = gemMessage,
        sourceOrigin = null,
    )
} else {
}
