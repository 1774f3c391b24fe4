/*
 * Dispose result that clears the conversation id held by the banner actions, by setting it to
 * null, when its DisposableEffect leaves composition.
 */
package com.aa.swipe.wrapper.messages

import androidx.compose.runtime.DisposableEffectResult
import notification.banner.BannerActions

/**
 * Helper class for real-time notification cleanup.
 */
class RealTimeNotificationDisposable(
    private val realTimeNotificationManager: BannerActions
) : DisposableEffectResult {
    override fun dispose() {
        realTimeNotificationManager.setConversationId(null)
    }
}
