/*
 * A Compose-backed view that shows a push-notification success toast once for each call to show().
 * show() sets a Compose state flag, which recomposes Content. The LaunchedEffect keyed on that
 * flag then shows the toast for 3000 ms and clears the flag. Clearing it lets the next show()
 * change the key again.
 */
package com.aa.swipe.conversation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.toast.Toast
import com.aa.swipe.v3.design.components.toast.generalToast

/**
 * Compose-backed toast confirming that push notifications were turned on.
 * Calling [show] displays the toast once.
 */
class PushNotificationOptInSuccessToastView : AbstractComposeView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Title, subtitle and icon description are read from resources once, when the view is
     * constructed.
     */
    private val toastTitle: String = context.getString(R.string.push_notification_optin_success_toast_title)
    private val toastSubtitle: String = context.getString(R.string.push_notification_optin_success_toast_subtitle)
    private val toastIconDescription: String =
        context.getString(R.string.push_notification_optin_success_toast_icon_description)

    /**
     * Compose snapshot state, so a write recomposes Content and changes the LaunchedEffect key.
     */
    private var shouldShow by mutableStateOf(false)

    @Composable
    override fun Content() {
        val toastState = Toast.setToastDefault()
        // Read into a local so the effect restarts whenever the flag changes. A change from true
        // to false also restarts it, but the check below then does nothing.
        val shouldToast = shouldShow
        val icon = painterResource(R.drawable.ic_match_toast_icon_32)
        LaunchedEffect(shouldToast) {
            if (shouldShow) {
                toastState.show(
                    title = toastTitle,
                    subtitle = toastSubtitle,
                    icon = icon,
                    iconDescription = toastIconDescription,
                    iconSize = 32.dp,
                    durationMillis = 3000L
                )
                // Without this reset, a second show() would leave the value at true, the key would
                // not change, and no new toast would appear.
                shouldShow = false
            }
        }
        // Draws whatever toast toastState currently holds on every composition.
        Toast.generalToast(toastState)
    }

    fun show() {
        shouldShow = true
    }

    override fun getAccessibilityClassName(): String = PushNotificationOptInSuccessToastView::class.java.name
}
