/*
 * Keeps live-streaming state in step with the remote enable flag whenever config is refreshed. For
 * a logged-in user it records the first open and then either refreshes or cancels the live-stream
 * reminder; a logged-out user's live-stream config is reset instead. The navigation is rebuilt
 * only when the flag and the current nav items disagree.
 */
package com.aa.swipe.tmg.domain

import com.aa.swipe.main.config.ConfigItem
import com.aa.swipe.nav.manager.NavManager
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.tmg.repos.SnsConfigRepository
import kotlinx.coroutines.FlowPreview

@FlowPreview
class LiveStreamEnabledConfigItem(
    private val navManager: NavManager,
    private val snsConfigRepository: SnsConfigRepository,
    private val snsLiveInitializer: SnsLiveInitializer,
    private val liveStreamReminder: LiveStreamReminder,
    private val usersManager: UsersManager
) : ConfigItem {
    override suspend fun updateConfig() {
        val liveStreamingEnabled = snsConfigRepository.isLiveStreamEnabled()
        // The nav snapshot is read before any reset, so the add/remove decision compares the flag
        // against the nav as it was.
        val liveStreamingInNav = navManager.navItems.value.keys.any { it.name == "LiveStreaming" }

        if (usersManager.isLoggedIn()) {
            snsConfigRepository.updateFirstOpened()
            if (liveStreamingEnabled) {
                liveStreamReminder.updateCurrentLiveStreamReminder()
            } else {
                liveStreamReminder.cancelLiveStreamReminderTimer()
            }
        } else {
            snsConfigRepository.reset()
        }

        // At most one of these is true; when flag and nav already agree, both are false and
        // nothing is rebuilt.
        val addLiveStreaming = liveStreamingEnabled && !liveStreamingInNav
        val removeLiveStreaming = !liveStreamingEnabled && liveStreamingInNav

        if (addLiveStreaming || removeLiveStreaming) {
            navManager.resetInstances()
            // The provider is re-initialized only on removal; adding the tab just resets the nav
            // instances.
            if (removeLiveStreaming) {
                snsLiveInitializer.initializeProvider()
            }
        }
    }
}
