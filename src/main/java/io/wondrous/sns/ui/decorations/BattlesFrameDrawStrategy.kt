package io.wondrous.sns.ui.decorations

import android.content.Context
import bm.AttrIds
import bm.StyleRes2

/**
 * Feed-card frame for battles. It adds no behavior and differs from the other feed frames only in
 * the attribute and style it passes up.
 */
class BattlesFrameDrawStrategy(
    context: Context
) : ThemeLiveFeedItemFrame(
    context, AttrIds.snsFeedDecorationStyleBattles, StyleRes2.Sns_FeedCard_Decoration_Battles
)
