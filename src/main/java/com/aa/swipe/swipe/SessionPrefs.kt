package com.aa.swipe.swipe

/**
 * Flags that last for one app session (process memory only): the app's background resets the
 * refresh and active flags (AppLifecycleObserver.onStop), and the swiper's screens share the rest.
 */
object SessionPrefs {
    @JvmStatic var peopleMissedDismissed = false
    @JvmStatic var peopleMissedShown = false
    private var needsRefresh = false
    private var sessionActive = false
    private var removedUserFlag = false
    private var removedUserPending = false
    private var hasNoVoicePrompt = false
    private var selfAddPromptBannerVisible = false
    private val animationInProgress = false
    private var matchShadeShown = false

    @JvmStatic fun setNeedsRefresh(value: Boolean) { needsRefresh = value }
    @JvmStatic fun setSessionActive(value: Boolean) { sessionActive = value }
    @JvmStatic fun setRemovedUserFlag(value: Boolean) { removedUserFlag = value }
    @JvmStatic fun setRemovedUserPending(value: Boolean) { removedUserPending = value }
    @JvmStatic fun setHasNoVoicePrompt(value: Boolean) { hasNoVoicePrompt = value }
    /** The voice prompt shows unless the session found the user has none. */
    @JvmStatic fun isVoicePromptEnabled(): Boolean = !hasNoVoicePrompt
    @JvmStatic fun setSelfAddPromptBannerVisible(value: Boolean) { selfAddPromptBannerVisible = value }
    @JvmStatic fun isAnimationInProgress(): Boolean = animationInProgress
    @JvmStatic fun setMatchShadeShown(value: Boolean) { matchShadeShown = value }
}
