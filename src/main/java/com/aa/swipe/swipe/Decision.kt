/*
 * Lists swipe outcomes. Each carries a wire value, which GalteRexRepo sends as swipeResponse, and
 * a separate label for ad events.
 */
package com.aa.swipe.swipe

import java.util.Locale

enum class Decision(val value: String, val adValue: String ) {
    YES("YES", "Yes Swipe"),
    NO("NO", "No Swipe"),
    SUPER("superLike", "SuperLike"),
    REWIND("rewind", "Rewind"),
    BOOST("boost", "Boost"),
    BLOCK("block", "Block"),
    SKIP("skip", "Skip"),
    SHORT_SNOOZE("short_snooze", "Short Snooze"),
    LONG_SNOOZE("long_snooze", "Long Snooze"),
    UNKNOWN("unknown", "Unknown");

    /**
     * Lowercases the constant's name rather than its value, so SUPER gives "super", not
     * "superLike".
     */
    val lowerName: String get() = name.lowercase(Locale.getDefault())
}
