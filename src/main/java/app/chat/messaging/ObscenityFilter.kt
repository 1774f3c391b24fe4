/*
 * Decides whether a message matches any regex pattern from the repository, and collects the
 * matched text. Both paths treat blank messages and empty pattern lists as no match. They
 * normalize the message before matching, so reported terms come from the normalized form, not the
 * original message.
 */
package app.chat.messaging

import app.moderation.ObscenityNormalizer
import app.moderation.ObscenityRepository

/**
 * Obscenity filter that scans messages for the repository's regex patterns.
 * Matching is done against normalized text.
 */
open class ObscenityFilter(private val obscenityRepository: ObscenityRepository) : MessageModerator {
    override suspend fun shouldIntercept(message: String): Boolean = hasMatches(message)

    override suspend fun moderate(message: String): ModerationResult = findMatches(message)

    private suspend fun hasMatches(message: String): Boolean {
        if (message.isBlank()) return false
        val patterns = obscenityRepository.patterns()
        if (patterns.isEmpty()) return false
        val normalized = ObscenityNormalizer.normalize(message)
        return patterns.any { it.containsMatchIn(normalized) }
    }

    private suspend fun findMatches(message: String): ModerationResult {
        // Goes through the overridable shouldIntercept, so a subclass override changes this gate.
        // Passing messages return a non-intercept result without being scanned.
        if (!shouldIntercept(message)) return ModerationResult(shouldIntercept = false)
        val normalized = ObscenityNormalizer.normalize(message)
        val patterns = obscenityRepository.patterns()
        val matched = mutableListOf<String>()
        patterns.forEach { regex ->
            regex.findAll(normalized).forEach { matched += matchValue(it) }
        }
        // Duplicate hits collapse in first-seen order. For example, the same word matched by two
        // patterns yields one entry.
        return ModerationResult(shouldIntercept = true, matchedTerms = matched.distinct())
    }

    private fun matchValue(match: MatchResult): String = match.value
}
