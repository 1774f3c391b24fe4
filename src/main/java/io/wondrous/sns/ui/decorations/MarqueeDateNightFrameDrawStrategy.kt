/*
 * Builds the date night marquee decoration: a label in the date night indicator colour from
 * sns_next_date_date_night_label over the shared marquee frame drawable, using the date night
 * frame level and the common feed item frame offset.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import androidx.core.content.ContextCompat
import com.aa.swipe.R

class MarqueeDateNightFrameDrawStrategy(context: Context) : LiveMarqueeNextDateFrame(
    context,
    R.color.sns_date_night_indicator_label_text_color,
    context.getString(R.string.sns_next_date_date_night_label),
    DrawDecorationFrame(
        ContextCompat.getDrawable(context, R.drawable.sns_marquee_item_frame),
        context.resources.getInteger(R.integer.sns_live_decoration_date_night_frame_level),
        context.resources.getDimensionPixelOffset(R.dimen.sns_live_feed_item_frame_offset)
    )
)
