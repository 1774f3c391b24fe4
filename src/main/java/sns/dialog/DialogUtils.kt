/*
 * Adds window flags so the window takes no touches or key focus and lets input pass to windows
 * behind it.
 */
package sns.dialog

import android.view.Window
import android.view.WindowManager

internal fun Window.ignoreTouches() {
    addFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
    )
}
