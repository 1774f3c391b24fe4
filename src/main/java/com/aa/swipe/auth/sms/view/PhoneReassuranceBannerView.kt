/*
 * Hosts the Compose PhoneReassuranceBanner inside a classic Android View that can be inflated from
 * XML; Content wraps it in SwipeTheme, and composition starts once the view is attached to a
 * window.
 */
package com.aa.swipe.auth.sms.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.aa.swipe.ui.compose.theme.SwipeTheme

class PhoneReassuranceBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    override val shouldCreateCompositionOnAttachedToWindow: Boolean = true

    @Composable
    override fun Content() {
        SwipeTheme {
            PhoneReassuranceBanner()
        }
    }

    /**
     * Reports this subclass name to accessibility services instead of the base class name.
     */
    override fun getAccessibilityClassName(): String {
        return PhoneReassuranceBannerView::class.java.name
    }
}
