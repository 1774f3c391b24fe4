/*
 * Passes the featured decoration theme attribute and style to ThemeLiveFeedItemFrame.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import com.aa.swipe.R

class FeaturedFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, R.attr.snsFeedDecorationStyleFeatured, R.style.Sns_FeedCard_Decoration_Featured
)
