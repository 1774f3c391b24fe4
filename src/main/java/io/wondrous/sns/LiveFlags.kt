package io.wondrous.sns

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Flags the live screens leave for each other during a session: whether the feed tabs should
 * reload when they are shown again, and whether gift listening was on when a feed was left.
 * A refresh request is consumed by the tab that reads it.
 */
@Singleton
class LiveFlags @Inject constructor() {

    var refresh = false

    var refreshOnResume = false

    var isListeningForGifts = false

    fun shouldRefresh(): Boolean = refresh.also { refresh = false }

    fun shouldRefreshOnResume(): Boolean = refreshOnResume.also { refreshOnResume = false }
}
