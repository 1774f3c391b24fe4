package app.messages2

import androidx.compose.runtime.DisposableEffectResult
import notification.banner.BannerActions

/**
 * This pairs with the attach call in the screen's effect: disposing clears the conversation the
 * banners are suppressed for. A null BannerActions makes dispose do
 * nothing.
 */
class DisposableHandle(private val action: BannerActions?) : DisposableEffectResult {
    override fun dispose() {
        action?.setConversationId(null)
    }
}
