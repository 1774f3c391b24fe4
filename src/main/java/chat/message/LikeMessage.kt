/*
 * Message text paired with an icon resource, defaulting to the like_small drawable.
 */
package chat.message

import com.aa.swipe.R

data class LikeMessage(
    val message: String,
    val iconResId: Int = R.drawable.like_small,
) : MessageItem()
