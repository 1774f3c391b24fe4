/*
 * Passes the blind date decoration theme attribute and style to ThemeLiveFeedItemFrame.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import com.aa.swipe.R

class BlindDateFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, R.attr.snsFeedDecorationStyleBlindDate, R.style.Sns_FeedCard_Decoration_BlindDate
)
