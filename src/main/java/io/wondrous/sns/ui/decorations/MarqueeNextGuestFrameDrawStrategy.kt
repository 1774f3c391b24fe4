package io.wondrous.sns.ui.decorations

import android.content.Context
import androidx.core.content.ContextCompat
import bm.ColorRes2
import bm.DimenRes2
import bm.DrawableIds
import bm.IntegerRes2
import bm.StringRes2

/**
 * Uses the same marquee drawable and offset as the other marquee strategies. The frame level and
 * label are what set next guest apart.
 */
class MarqueeNextGuestFrameDrawStrategy(context: Context) : LiveMarqueeNextDateFrame(
    context,
    ColorRes2.white,
    context.getString(StringRes2.sns_next_guest_label),
    DrawDecorationFrame(
        ContextCompat.getDrawable(context, DrawableIds.sns_marquee_item_frame),
        context.resources.getInteger(IntegerRes2.sns_live_decoration_next_guest_frame_level),
        context.resources.getDimensionPixelOffset(DimenRes2.sns_live_feed_item_frame_offset)
    )
)
