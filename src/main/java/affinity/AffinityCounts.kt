/*
 * Holds an immutable snapshot of affinity counters built from a network DTO that may be null, with
 * every missing value turned into 0. fromDto is the entry point: it copies each DTO field, falling
 * back to 0, and stores a prefix and suffix that default to empty strings. Callers then read
 * single counters through the getters, check hasNewMatches, or call getCountText or
 * getCountTextOrEmpty for a label based on receivedPending. formatCount wraps a number in the
 * stored affixes. As a data class, equality and hashCode compare every field, including the
 * affixes.
 */
package affinity

import com.aa.swipe.network.domains.counts.dto.AffinityCountsDto

/**
 * All fields are private, so only the getters and text helpers below expose them. Counters without
 * a getter still take part in data-class equals, hashCode and copy.
 */
data class AffinityCounts(
    private val receivedPending: Int,
    private val likesReceivedHiddenMatchCount: Int,
    private val messageReceivedHiddenMatchCount: Int,
    private val likesReceivedTotalCount: Int,
    private val messageReceivedTotalCount: Int,
    private val noteReceivedTotalCount: Int,
    private val matches: Int,
    private val unreadMatches: Int,
    private val activeMatches: Int,
    private val inactiveMatches: Int,
    private val matchesWithoutMessages: Int,
    private val newMatchesWithoutMessages: Int,
    private val matchesWithMessages: Int,
    private val newMatchesWithMessages: Int,
    private val freeMatches: Int,
    private val unreadFreeMatches: Int,
    private val freeActiveMatches: Int,
    private val freeInactiveMatches: Int,
    private val freeMatchesWithoutMessages: Int,
    private val newFreeMatchesWithoutMessages: Int,
    private val freeMatchesWithMessages: Int,
    private val newFreeMatchesWithMessages: Int,
    private val newProfileViewsReceived: Int,
    private val profileViewsReceived: Int,
    private val matchesWithoutDates: Int,
    private val newMatchesWithoutDates: Int,
    private val freeMatchesWithoutDates: Int,
    private val newFreeMatchesWithoutDates: Int,
    private val dateMatches: Int,
    private val newDateMatches: Int,
    private val freeDateMatches: Int,
    private val newFreeDateMatches: Int,
    private val countPrefix: String,
    private val countSuffix: String,
) {
    /**
     * Joins the three parts with no separator, so prefix "" and suffix "+" turn 99 into "99+".
     * There is no range check, so zero or negative values are formatted the same way.
     */
    fun formatCount(value: Int): String {
        return "$countPrefix$value$countSuffix"
    }

    /**
     * True when either new-match counter is above zero. When both are 0, as with a null DTO, it
     * returns false, and negative values also count as no new matches.
     */
    fun hasNewMatches(): Boolean {
        return newMatchesWithMessages > DEFAULT || newMatchesWithoutMessages > DEFAULT
    }

    /**
     * Returns "" where getCountText would return null, that is, when receivedPending is zero or
     * negative, for callers that need a non-null string.
     */
    fun getCountTextOrEmpty(): String {
        return getCountText().orEmpty()
    }

    fun getLikesReceivedTotalCount(): Int {
        return likesReceivedTotalCount
    }

    fun getMatches(): Int {
        return matches
    }

    fun getMatchesWithoutMessages(): Int {
        return matchesWithoutMessages
    }

    fun getMessageReceivedTotalCount(): Int {
        return messageReceivedTotalCount
    }

    fun getNewDateMatches(): Int {
        return newDateMatches
    }

    fun getNewMatchesWithMessages(): Int {
        return newMatchesWithMessages
    }

    fun getNewMatchesWithoutMessages(): Int {
        return newMatchesWithoutMessages
    }

    fun getNoteReceivedTotalCount(): Int {
        return noteReceivedTotalCount
    }

    fun getReceivedPending(): Int {
        return receivedPending
    }

    // Counts above 99 are shown as 99 with the prefix and suffix around it.
    fun getCountText(): String? {
        // Zero or negative pending gives null. Values from 1 to 99 come back as plain digits with
        // no affixes, so 42 gives "42". 100 or more goes through formatCount(99), so with suffix
        // "+" a value of 150 gives "99+".
        return when {
            receivedPending <= DEFAULT -> null
            receivedPending > 99 -> formatCount(99)
            else -> receivedPending.toString()
        }
    }

    companion object {
        /**
         * A null dto gives all counters 0 but keeps the affixes passed in. Each nullable DTO field
         * falls back to 0 on its own, so a partly filled DTO mixes real values with zeros.
         */
        fun fromDto(
            dto: AffinityCountsDto?,
            countPrefix: String = AFFIX_EMPTY,
            countSuffix: String = AFFIX_EMPTY,
        ): AffinityCounts = AffinityCounts(
            receivedPending = dto?.receivedPending ?: DEFAULT,
            likesReceivedHiddenMatchCount = dto?.likesReceivedHiddenMatchCount ?: DEFAULT,
            messageReceivedHiddenMatchCount = dto?.messageReceivedHiddenMatchCount ?: DEFAULT,
            likesReceivedTotalCount = dto?.likesReceivedTotalCount ?: DEFAULT,
            messageReceivedTotalCount = dto?.messageReceivedTotalCount ?: DEFAULT,
            noteReceivedTotalCount = dto?.noteReceivedTotalCount ?: DEFAULT,
            matches = dto?.matches ?: DEFAULT,
            unreadMatches = dto?.unreadMatches ?: DEFAULT,
            activeMatches = dto?.activeMatches ?: DEFAULT,
            inactiveMatches = dto?.inactiveMatches ?: DEFAULT,
            matchesWithoutMessages = dto?.matchesWithoutMessages ?: DEFAULT,
            newMatchesWithoutMessages = dto?.newMatchesWithoutMessages ?: DEFAULT,
            matchesWithMessages = dto?.matchesWithMessages ?: DEFAULT,
            newMatchesWithMessages = dto?.newMatchesWithMessages ?: DEFAULT,
            freeMatches = dto?.freeMatches ?: DEFAULT,
            unreadFreeMatches = dto?.unreadFreeMatches ?: DEFAULT,
            freeActiveMatches = dto?.freeActiveMatches ?: DEFAULT,
            freeInactiveMatches = dto?.freeInactiveMatches ?: DEFAULT,
            freeMatchesWithoutMessages = dto?.freeMatchesWithoutMessages ?: DEFAULT,
            newFreeMatchesWithoutMessages = dto?.newFreeMatchesWithoutMessages ?: DEFAULT,
            freeMatchesWithMessages = dto?.freeMatchesWithMessages ?: DEFAULT,
            newFreeMatchesWithMessages = dto?.newFreeMatchesWithMessages ?: DEFAULT,
            newProfileViewsReceived = dto?.newProfileViewsReceived ?: DEFAULT,
            profileViewsReceived = dto?.profileViewsReceived ?: DEFAULT,
            matchesWithoutDates = dto?.matchesWithoutDates ?: DEFAULT,
            newMatchesWithoutDates = dto?.newMatchesWithoutDates ?: DEFAULT,
            freeMatchesWithoutDates = dto?.freeMatchesWithoutDates ?: DEFAULT,
            newFreeMatchesWithoutDates = dto?.newFreeMatchesWithoutDates ?: DEFAULT,
            dateMatches = dto?.dateMatches ?: DEFAULT,
            newDateMatches = dto?.newDateMatches ?: DEFAULT,
            freeDateMatches = dto?.freeDateMatches ?: DEFAULT,
            newFreeDateMatches = dto?.newFreeDateMatches ?: DEFAULT,
            countPrefix = countPrefix,
            countSuffix = countSuffix,
        )

        /**
         * Serves as both the fallback in fromDto and the threshold in hasNewMatches and
         * getCountText, so changing it changes all three.
         */
        private const val DEFAULT = 0
        /**
         * Default for both affixes in fromDto, which makes formatCount return the bare number.
         */
        const val AFFIX_EMPTY = ""
        const val AFFIX_PLUS = "+"
    }
}
