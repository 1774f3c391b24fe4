/*
 * Holds fifteen mutable on/off flags for what a live feed item shows, each defaulting to false,
 * behind the LiveFeedViewHolderConfig interface. Equality, hashing and the text form are written
 * by hand over the same fifteen flags, so two instances with equal flags behave as equal values,
 * as a data class would. Because the flags are vars, setting one changes the hash, so an instance
 * should stay unchanged while it is a map key or set element.
 */
package io.wondrous.sns.feed2

class LiveFeedViewHolderDefaultConfig(
    override var isStreamDescriptionsEnabled: Boolean = false,
    override var isStreamerAgeEnabled: Boolean = false,
    override var isTopStreamerEnabled: Boolean = false,
    override var isTopGifterEnabled: Boolean = false,
    override var isVsIconEnabled: Boolean = false,
    override var isBattleTagEnabled: Boolean = false,
    override var isNextDateDecorationEnabled: Boolean = false,
    override var isBlindDateDecorationEnabled: Boolean = false,
    override var isDateNightDecorationEnabled: Boolean = false,
    override var isPollsIconEnabled: Boolean = false,
    override var isFeaturedDecorationEnabled: Boolean = false,
    override var isRecommendedIndicatorEnabled: Boolean = false,
    override var isDistanceDisplayEnabled: Boolean = false,
    override var isFavoritesManagementEnabled: Boolean = false,
    override var isNextGuestDecorationEnabled: Boolean = false
) : LiveFeedViewHolderConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The `!is` check rejects null and any other LiveFeedViewHolderConfig implementation, even
        // one whose flags all match.
        if (other !is LiveFeedViewHolderDefaultConfig) return false

        // Flags are compared in declaration order, returning false at the first mismatch; a new
        // flag has to be added here, in hashCode and in toString to keep the three consistent.
        if (isStreamDescriptionsEnabled != other.isStreamDescriptionsEnabled) return false
        if (isStreamerAgeEnabled != other.isStreamerAgeEnabled) return false
        if (isTopStreamerEnabled != other.isTopStreamerEnabled) return false
        if (isTopGifterEnabled != other.isTopGifterEnabled) return false
        if (isVsIconEnabled != other.isVsIconEnabled) return false
        if (isBattleTagEnabled != other.isBattleTagEnabled) return false
        if (isNextDateDecorationEnabled != other.isNextDateDecorationEnabled) return false
        if (isBlindDateDecorationEnabled != other.isBlindDateDecorationEnabled) return false
        if (isDateNightDecorationEnabled != other.isDateNightDecorationEnabled) return false
        if (isPollsIconEnabled != other.isPollsIconEnabled) return false
        if (isFeaturedDecorationEnabled != other.isFeaturedDecorationEnabled) return false
        if (isRecommendedIndicatorEnabled != other.isRecommendedIndicatorEnabled) return false
        if (isDistanceDisplayEnabled != other.isDistanceDisplayEnabled) return false
        if (isFavoritesManagementEnabled != other.isFavoritesManagementEnabled) return false
        if (isNextGuestDecorationEnabled != other.isNextGuestDecorationEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag counts as 0 or 1 and is folded with multiplier 31 in declaration order, so
        // position matters: all false gives 0, only the last flag true gives 1, only the
        // second-to-last gives 31. Large sums wrap around on Int overflow, which is harmless for
        // hashing.
        var result = if (isStreamDescriptionsEnabled) 1 else 0
        result = 31 * result + (if (isStreamerAgeEnabled) 1 else 0)
        result = 31 * result + (if (isTopStreamerEnabled) 1 else 0)
        result = 31 * result + (if (isTopGifterEnabled) 1 else 0)
        result = 31 * result + (if (isVsIconEnabled) 1 else 0)
        result = 31 * result + (if (isBattleTagEnabled) 1 else 0)
        result = 31 * result + (if (isNextDateDecorationEnabled) 1 else 0)
        result = 31 * result + (if (isBlindDateDecorationEnabled) 1 else 0)
        result = 31 * result + (if (isDateNightDecorationEnabled) 1 else 0)
        result = 31 * result + (if (isPollsIconEnabled) 1 else 0)
        result = 31 * result + (if (isFeaturedDecorationEnabled) 1 else 0)
        result = 31 * result + (if (isRecommendedIndicatorEnabled) 1 else 0)
        result = 31 * result + (if (isDistanceDisplayEnabled) 1 else 0)
        result = 31 * result + (if (isFavoritesManagementEnabled) 1 else 0)
        result = 31 * result + (if (isNextGuestDecorationEnabled) 1 else 0)
        return result
    }

    /**
     * Names every flag so logs show the whole configuration; it plays no part in equality.
     */
    override fun toString(): String {
        return "LiveFeedViewHolderDefaultConfig(isStreamDescriptionsEnabled=${isStreamDescriptionsEnabled}, isStreamerAgeEnabled=${isStreamerAgeEnabled}, isTopStreamerEnabled=${isTopStreamerEnabled}, isTopGifterEnabled=${isTopGifterEnabled}, isVsIconEnabled=${isVsIconEnabled}, isBattleTagEnabled=${isBattleTagEnabled}, isNextDateDecorationEnabled=${isNextDateDecorationEnabled}, isBlindDateDecorationEnabled=${isBlindDateDecorationEnabled}, isDateNightDecorationEnabled=${isDateNightDecorationEnabled}, isPollsIconEnabled=${isPollsIconEnabled}, isFeaturedDecorationEnabled=${isFeaturedDecorationEnabled}, isRecommendedIndicatorEnabled=${isRecommendedIndicatorEnabled}, isDistanceDisplayEnabled=${isDistanceDisplayEnabled}, isFavoritesManagementEnabled=${isFavoritesManagementEnabled}, isNextGuestDecorationEnabled=${isNextGuestDecorationEnabled})"
    }

}
