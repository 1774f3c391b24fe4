package messagebinding

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Puts the user's own messages on the end side of the conversation and the other member's on the
 * start side.
 */
object MessageAlignmentAdapter {

    @JvmStatic
    fun setOwnMessage(view: View, isOwnMessage: Boolean) {
        val gravity = if (isOwnMessage) Gravity.END else Gravity.START
        when (val params = view.layoutParams) {
            is LinearLayout.LayoutParams -> params.gravity = gravity
            is FrameLayout.LayoutParams -> params.gravity = gravity
        }
        view.requestLayout()
    }
}
