/*
 * Builds the blind date marquee decoration: a white label from sns_next_date_blind_date_label over
 * the shared marquee frame drawable, using the blind date frame level and the common feed item
 * frame offset.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import androidx.core.content.ContextCompat
import com.aa.swipe.R

class MarqueeBlindDateFrameDrawStrategy(context: Context) : LiveMarqueeNextDateFrame(
    context,
    R.color.white,
    context.getString(R.string.sns_next_date_blind_date_label),
    DrawDecorationFrame(
        ContextCompat.getDrawable(context, R.drawable.sns_marquee_item_frame),
        context.resources.getInteger(R.integer.sns_live_decoration_blind_date_frame_level),
        context.resources.getDimensionPixelOffset(R.dimen.sns_live_feed_item_frame_offset)
    )
)
