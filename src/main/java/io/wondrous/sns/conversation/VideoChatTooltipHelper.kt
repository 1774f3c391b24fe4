/*
 * Maps integer type codes to tooltip string and drawable resources and to text visibility, and
 * counts tooltip showings in a process-wide singleton.
 */
package io.wondrous.sns.conversation

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.aa.swipe.R

object VideoChatTooltipHelper {

    /**
     * Lives in the singleton object, so it is reset only when the process restarts, and only
     * incrementShownCount can change it.
     */
    var shownCount = 0
        private set

    @StringRes
    fun getBodyTextResId(textType: Int): Int {
        // Any code other than 1 to 4, including 0, falls back to the first body string.
        return when (textType) {
            1 -> R.string.sns_video_chat_tooltip_body_1
            2 -> R.string.sns_video_chat_tooltip_body_2
            3 -> R.string.sns_video_chat_tooltip_body_3
            4 -> R.string.sns_video_chat_tooltip_body_4
            else -> R.string.sns_video_chat_tooltip_body_1
        }
    }

    fun getTextVisibility(textType: Int): Int {
        return when (textType) {
            // Only type 0 hides the text, even though getBodyTextResId still resolves a string for
            // it.
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

    @DrawableRes
    fun getIconResId(iconType: Int): Int {
        // Codes outside 1 to 3 fall back to the first icon.
        return when (iconType) {
            1 -> R.drawable.sns_ic_chat_video_1
            2 -> R.drawable.sns_ic_chat_video_2
            3 -> R.drawable.sns_ic_chat_video_3
            else -> R.drawable.sns_ic_chat_video_1
        }
    }

    fun incrementShownCount() {
        shownCount++
    }

}
