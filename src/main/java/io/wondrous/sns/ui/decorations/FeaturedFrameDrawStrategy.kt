package io.wondrous.sns.ui.decorations

import android.content.Context
import bm.AttrIds
import bm.StyleRes2

/**
 * Feed-card frame for featured streams. Only the attribute and style it passes up set it apart.
 */
class FeaturedFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, AttrIds.snsFeedDecorationStyleFeatured, StyleRes2.Sns_FeedCard_Decoration_Featured
)
