package com.aa.swipe.conversation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.aa.swipe.wrapper.messages.PushNotificationOptInBannerContent

/**
 * Compose-backed banner asking the user to turn on push notifications; the banner's
 * enable and dismiss actions are forwarded to [listener].
 */
class PushNotificationOptInBannerView : AbstractComposeView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Typed as ReadReceiptBannerListener. With no listener set, taps and dismissals are ignored.
     */
    var listener: ReadReceiptBannerListener? = null

    @Composable
    override fun Content() {
        // Argument order sends the first action to onTap and the second to onDismiss; swapping
        // them swaps the callbacks.
        PushNotificationOptInBannerContent(
            { listener?.onTap() },
            { listener?.onDismiss() },
        )
    }

    override fun getAccessibilityClassName(): String = PushNotificationOptInBannerView::class.java.name
}
