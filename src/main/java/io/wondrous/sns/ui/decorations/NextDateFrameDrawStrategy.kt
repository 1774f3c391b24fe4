package io.wondrous.sns.ui.decorations

import android.content.Context
import bm.AttrIds
import bm.StyleRes2

/**
 * Feed-card frame for next date. Only the attribute and style it passes up set it apart.
 */
class NextDateFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, AttrIds.snsFeedDecorationStyleNextDate, StyleRes2.Sns_FeedCard_Decoration_NextDate
)
