/*
 * Supplies the origin mode, the user and the other user for launching sticker details.
 */
package sticker

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.model.User

interface StickerDetailsSource {
    val mode: SourceOrigin?
    val user: User?
    val otherUser: User?
}
