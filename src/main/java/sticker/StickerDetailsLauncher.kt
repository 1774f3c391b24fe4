/*
 * Opens sticker details for the first sticker of the source's user and reports whether the other
 * user has that sticker or a primary-selected one. A missing user, a missing sticker list or an
 * empty list returns without launching.
 */
package sticker

import android.content.Context
import android.content.Intent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.swiper.toggle.model.SearchMode
import androidx.activity.result.ActivityResultLauncher

fun StickerDetailsSource.launchStickerDetails(
    context: Context,
    launcher: ActivityResultLauncher<Intent>? = null
) {
    val user = this.user ?: return
    val userStickers = user.userStickers ?: return
    val sticker = userStickers.firstOrNull() ?: return
    // A missing other user or a missing sticker list counts as false.
    val isSameStickerOnOtherUser = otherUser?.userStickers?.let { stickers -> stickers.any { isSameSticker(sticker, it) } }
        ?: false
    val isPrimarySelectedOnOtherUser = otherUser?.userStickers?.let { stickers -> stickers.any { isPrimarySelected(it) } }
        ?: false

    val isDiscoveryMode = mode == SourceOrigin.DISCOVERY
    // Only discovery mode passes a search mode; every other origin passes null.
    val searchMode = if (isDiscoveryMode) SearchMode.Dating else null
    val intent = StickerDetailsActivity.buildIntent(
        context,
        sticker,
        isSameStickerOnOtherUser,
        isPrimarySelectedOnOtherUser,
        isDiscoveryMode,
        mode,
        searchMode,
        this.user
    )

    // Without a launcher, the intent starts through the context, so no result returns.
    launcher?.launch(intent) ?: context.startActivity(intent)
}

fun isSameSticker(sticker: Sticker, other: Sticker): Boolean {
    return other.id == sticker.id
}

fun isPrimarySelected(sticker: Sticker): Boolean {
    // For example, a selectedPosition of 2 gives false.
    return sticker.selectedPosition == 1
}
