package com.aa.swipe.v3.common.profile.presentation.mapper

// Hands out suggestions not shown yet; starts over once every suggestion has been shown.
class SuggestionTracker {
    private val shown = mutableSetOf<String>()
    fun nextSuggestion(suggestions: List<String>): String? {
        val safe = suggestions.filter { it.isNotBlank() }
        if (safe.isEmpty()) return null

        // Once every entry has been shown, history clears and the first non-blank entry comes
        // back.
        val next = safe.firstOrNull { it !in shown } ?: safe.first().also { shown.clear() }
        shown.add(next)
        return next
    }
}
