/*
 * Passes the next guest decoration theme attribute and style to ThemeLiveFeedItemFrame.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import com.aa.swipe.R

class NextGuestFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, R.attr.snsFeedDecorationStyleNextGuest, R.style.Sns_FeedCard_Decoration_NextGuest
)
