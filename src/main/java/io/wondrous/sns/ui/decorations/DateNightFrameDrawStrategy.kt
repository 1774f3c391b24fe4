package io.wondrous.sns.ui.decorations

import android.content.Context
import bm.AttrIds
import bm.StyleRes2

/**
 * Feed-card frame for date night. Only the attribute and style it passes up set it apart.
 */
class DateNightFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, AttrIds.snsFeedDecorationStyleDateNight, StyleRes2.Sns_FeedCard_Decoration_DateNight
)
