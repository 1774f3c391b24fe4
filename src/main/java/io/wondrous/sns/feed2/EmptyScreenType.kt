package io.wondrous.sns.feed2

import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * The empty screen a live feed tab shows when it has no broadcasts. A zero id leaves that text as
 * the empty view's style sets it.
 */
enum class EmptyScreenType(
    @StringRes val titleStringId: Int,
    @StringRes val messageStringId: Int,
    @StringRes val buttonStringId: Int
) {
    /** No broadcasts on the tab; the button starts a broadcast. */
    NO_BROADCASTS(R.string.sns_feed_empty_title, R.string.sns_feed_empty_message, R.string.sns_feed_empty_go_live),

    /** No followed broadcaster is live; the button opens the trending tab. */
    NO_FAVORITES(R.string.sns_feed_empty_favorites_title, R.string.sns_feed_empty_favorites_message, R.string.sns_feed_empty_favorites_button)
}
