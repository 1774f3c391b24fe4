package io.wondrous.sns.util

import android.view.MotionEvent
import android.view.Window

import com.meetme.util.android.helper.InputHelper

/**
 * Window callback that hides the keyboard for touches the original callback does not handle.
 */
class UnhandledTouchCallback(
        private val activity: androidx.fragment.app.c_2,
        private val callback: Window.Callback
) : Window.Callback by callback {
    /**
     * The wrapped callback always sees the touch first, and the keyboard is hidden only when it
     * reports the touch unhandled.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean =
            callback.dispatchTouchEvent(event).also { handled ->
                if (!handled) {
                    InputHelper.hideKeyboard(activity.X())
                }
            }
}
