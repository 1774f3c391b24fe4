package com.elvodex.events.data

import com.aa.swipe.events.domain.SessionFlagStore
import com.aa.swipe.util.AppPreferences

class EventsTipStore(
    private val prefs: AppPreferences
) : SessionFlagStore {
    /**
     * Reports whether the nav badge was seen; clear() sets this to true.
     */
    override fun isSet(): Boolean = prefs.isHasSeenEventsNavBadge()

    // Marks the events nav badge as seen.
    override fun clear() = prefs.setHasSeenEventsNavBadge(true)
}
