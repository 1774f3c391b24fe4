/*
 * Passes the battles decoration theme attribute and style to ThemeLiveFeedItemFrame.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import com.aa.swipe.R

class BattlesFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, R.attr.snsFeedDecorationStyleBattles, R.style.Sns_FeedCard_Decoration_Battles
)
