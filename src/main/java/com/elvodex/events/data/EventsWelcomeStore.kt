/*
 * Backs a boolean flag with app preferences: isSet reports whether the events intro has been seen.
 */
package com.elvodex.events.data

import com.aa.swipe.events.domain.BooleanFlagStore
import com.aa.swipe.util.AppPreferences

class EventsWelcomeStore(
    private val prefs: AppPreferences
) : BooleanFlagStore {
    override fun isSet(): Boolean = prefs.isHasSeenEventsIntro()

    // Marks the events intro as seen.
    override fun clear() = prefs.setHasSeenEventsIntro(true)
}
