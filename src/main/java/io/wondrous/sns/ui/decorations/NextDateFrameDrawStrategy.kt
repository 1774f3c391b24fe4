/*
 * Passes the next date decoration theme attribute and style to ThemeLiveFeedItemFrame.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import com.aa.swipe.R

class NextDateFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, R.attr.snsFeedDecorationStyleNextDate, R.style.Sns_FeedCard_Decoration_NextDate
)
