/*
 * Supplies a ChatEnablement whose enabled flag starts true and is exposed as a mutable flow.
 */
package notification.banner

import app.chat.ChatEnablement
import kotlinx.coroutines.flow.MutableStateFlow

internal class BannerEnabledController : ChatEnablement {
    private val enabledFlow = MutableStateFlow(true)
    override fun isEnabled(): MutableStateFlow<Boolean> = enabledFlow
}
