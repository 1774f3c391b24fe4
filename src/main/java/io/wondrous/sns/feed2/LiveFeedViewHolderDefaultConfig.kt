package io.wondrous.sns.feed2

/**
 * Holds every feed view-holder display flag, all off by default. The flags are mutable, yet equals
 * and hashCode read them, so changing a flag on an instance already used as a hash key makes it
 * unfindable. Any new flag must also be added to equals, hashCode and toString.
 */
class LiveFeedViewHolderDefaultConfig(
    private var isStreamDescriptionsEnabled: Boolean = false,
    private var isStreamerAgeEnabled: Boolean = false,
    private var isTopStreamerEnabled: Boolean = false,
    private var isTopGifterEnabled: Boolean = false,
    private var isVsIconEnabled: Boolean = false,
    private var isBattleTagEnabled: Boolean = false,
    private var isNextDateDecorationEnabled: Boolean = false,
    private var isBlindDateDecorationEnabled: Boolean = false,
    private var isDateNightDecorationEnabled: Boolean = false,
    private var isPollsIconEnabled: Boolean = false,
    private var isFeaturedDecorationEnabled: Boolean = false,
    private var isRecommendedIndicatorEnabled: Boolean = false,
    private var isDistanceDisplayEnabled: Boolean = false,
    private var isFavoritesManagementEnabled: Boolean = false,
    private var isNextGuestDecorationEnabled: Boolean = false
) : LiveFeedViewHolderConfig {

    override fun isBattleTagEnabled(): Boolean {
        return this.isBattleTagEnabled
    }

    override fun isBlindDateDecorationEnabled(): Boolean {
        return this.isBlindDateDecorationEnabled
    }

    override fun isDateNightDecorationEnabled(): Boolean {
        return this.isDateNightDecorationEnabled
    }

    override fun isDistanceDisplayEnabled(): Boolean {
        return this.isDistanceDisplayEnabled
    }

    override fun isFavoritesManagementEnabled(): Boolean {
        return this.isFavoritesManagementEnabled
    }

    override fun isFeaturedDecorationEnabled(): Boolean {
        return this.isFeaturedDecorationEnabled
    }

    override fun isNextDateDecorationEnabled(): Boolean {
        return this.isNextDateDecorationEnabled
    }

    override fun isNextGuestDecorationEnabled(): Boolean {
        return this.isNextGuestDecorationEnabled
    }

    override fun isPollsIconEnabled(): Boolean {
        return this.isPollsIconEnabled
    }

    override fun isRecommendedIndicatorEnabled(): Boolean {
        return this.isRecommendedIndicatorEnabled
    }

    override fun isStreamDescriptionsEnabled(): Boolean {
        return this.isStreamDescriptionsEnabled
    }

    override fun isStreamerAgeEnabled(): Boolean {
        return this.isStreamerAgeEnabled
    }

    override fun isTopGifterEnabled(): Boolean {
        return this.isTopGifterEnabled
    }

    override fun isTopStreamerEnabled(): Boolean {
        return this.isTopStreamerEnabled
    }

    override fun isVsIconEnabled(): Boolean {
        return this.isVsIconEnabled
    }

    override fun setBattleTagEnabled(battleTagEnabled: Boolean) {
        this.isBattleTagEnabled = battleTagEnabled
    }

    override fun setBlindDateDecorationEnabled(blindDateDecorationEnabled: Boolean) {
        this.isBlindDateDecorationEnabled = blindDateDecorationEnabled
    }

    override fun setDateNightDecorationEnabled(dateNightDecorationEnabled: Boolean) {
        this.isDateNightDecorationEnabled = dateNightDecorationEnabled
    }

    override fun setDistanceDisplayEnabled(distanceDisplayEnabled: Boolean) {
        this.isDistanceDisplayEnabled = distanceDisplayEnabled
    }


    override fun setFavoritesManagementEnabled(favoritesManagementEnabled: Boolean) {
        this.isFavoritesManagementEnabled = favoritesManagementEnabled
    }

    override fun setFeaturedDecorationEnabled(featuredDecorationEnabled: Boolean) {
        this.isFeaturedDecorationEnabled = featuredDecorationEnabled
    }

    override fun setNextDateDecorationEnabled(nextDateDecorationEnabled: Boolean) {
        this.isNextDateDecorationEnabled = nextDateDecorationEnabled
    }

    override fun setNextGuestDecorationEnabled(nextGuestDecorationEnabled: Boolean) {
        this.isNextGuestDecorationEnabled = nextGuestDecorationEnabled
    }

    override fun setPollsIconEnabled(pollsIconEnabled: Boolean) {
        this.isPollsIconEnabled = pollsIconEnabled
    }

    override fun setRecommendedIndicatorEnabled(recommendedIndicatorEnabled: Boolean) {
        this.isRecommendedIndicatorEnabled = recommendedIndicatorEnabled
    }

    override fun setStreamDescriptionsEnabled(streamDescriptionsEnabled: Boolean) {
        this.isStreamDescriptionsEnabled = streamDescriptionsEnabled
    }

    override fun setStreamerAgeEnabled(streamerAgeEnabled: Boolean) {
        this.isStreamerAgeEnabled = streamerAgeEnabled
    }

    override fun setTopGifterEnabled(topGifterEnabled: Boolean) {
        this.isTopGifterEnabled = topGifterEnabled
    }

    override fun setTopStreamerEnabled(topStreamerEnabled: Boolean) {
        this.isTopStreamerEnabled = topStreamerEnabled
    }

    override fun setVsIconEnabled(vsIconEnabled: Boolean) {
        this.isVsIconEnabled = vsIconEnabled
    }


    /**
     * Equal only to another LiveFeedViewHolderDefaultConfig whose fifteen flags all match. Other
     * LiveFeedViewHolderConfig implementations never compare equal, even with identical flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveFeedViewHolderDefaultConfig) return false

        if (isStreamDescriptionsEnabled() != other.isStreamDescriptionsEnabled()) return false
        if (isStreamerAgeEnabled() != other.isStreamerAgeEnabled()) return false
        if (isTopStreamerEnabled() != other.isTopStreamerEnabled()) return false
        if (isTopGifterEnabled() != other.isTopGifterEnabled()) return false
        if (isVsIconEnabled() != other.isVsIconEnabled()) return false
        if (isBattleTagEnabled() != other.isBattleTagEnabled()) return false
        if (isNextDateDecorationEnabled() != other.isNextDateDecorationEnabled()) return false
        if (isBlindDateDecorationEnabled() != other.isBlindDateDecorationEnabled()) return false
        if (isDateNightDecorationEnabled() != other.isDateNightDecorationEnabled()) return false
        if (isPollsIconEnabled() != other.isPollsIconEnabled()) return false
        if (isFeaturedDecorationEnabled() != other.isFeaturedDecorationEnabled()) return false
        if (isRecommendedIndicatorEnabled() != other.isRecommendedIndicatorEnabled()) return false
        if (isDistanceDisplayEnabled() != other.isDistanceDisplayEnabled()) return false
        if (isFavoritesManagementEnabled() != other.isFavoritesManagementEnabled()) return false
        if (isNextGuestDecorationEnabled() != other.isNextGuestDecorationEnabled()) return false

        return true
    }

    /**
     * Folds the flags in constructor order, multiplying by 31 at each step, so each flag weighs a
     * different power of 31. With all flags false the hash is 0. With only
     * isNextGuestDecorationEnabled true it is 1, with only isFavoritesManagementEnabled true it is
     * 31, and with only isDistanceDisplayEnabled true it is 961. Earlier flags overflow Int and
     * wrap, which is harmless for hashing. The order must stay consistent with equals covering the
     * same flags.
     */
    override fun hashCode(): Int {
        var result = if (isStreamDescriptionsEnabled()) 1 else 0
        result = 31 * result + (if (isStreamerAgeEnabled()) 1 else 0)
        result = 31 * result + (if (isTopStreamerEnabled()) 1 else 0)
        result = 31 * result + (if (isTopGifterEnabled()) 1 else 0)
        result = 31 * result + (if (isVsIconEnabled()) 1 else 0)
        result = 31 * result + (if (isBattleTagEnabled()) 1 else 0)
        result = 31 * result + (if (isNextDateDecorationEnabled()) 1 else 0)
        result = 31 * result + (if (isBlindDateDecorationEnabled()) 1 else 0)
        result = 31 * result + (if (isDateNightDecorationEnabled()) 1 else 0)
        result = 31 * result + (if (isPollsIconEnabled()) 1 else 0)
        result = 31 * result + (if (isFeaturedDecorationEnabled()) 1 else 0)
        result = 31 * result + (if (isRecommendedIndicatorEnabled()) 1 else 0)
        result = 31 * result + (if (isDistanceDisplayEnabled()) 1 else 0)
        result = 31 * result + (if (isFavoritesManagementEnabled()) 1 else 0)
        result = 31 * result + (if (isNextGuestDecorationEnabled()) 1 else 0)
        return result
    }

    /**
     * Lists every flag in constructor order, so any flag left out of equals or hashCode also
     * stands out here.
     */
    override fun toString(): String {
        return "LiveFeedViewHolderDefaultConfig(isStreamDescriptionsEnabled=${isStreamDescriptionsEnabled()}, isStreamerAgeEnabled=${isStreamerAgeEnabled()}, isTopStreamerEnabled=${isTopStreamerEnabled()}, isTopGifterEnabled=${isTopGifterEnabled()}, isVsIconEnabled=${isVsIconEnabled()}, isBattleTagEnabled=${isBattleTagEnabled()}, isNextDateDecorationEnabled=${isNextDateDecorationEnabled()}, isBlindDateDecorationEnabled=${isBlindDateDecorationEnabled()}, isDateNightDecorationEnabled=${isDateNightDecorationEnabled()}, isPollsIconEnabled=${isPollsIconEnabled()}, isFeaturedDecorationEnabled=${isFeaturedDecorationEnabled()}, isRecommendedIndicatorEnabled=${isRecommendedIndicatorEnabled()}, isDistanceDisplayEnabled=${isDistanceDisplayEnabled()}, isFavoritesManagementEnabled=${isFavoritesManagementEnabled()}, isNextGuestDecorationEnabled=${isNextGuestDecorationEnabled()})"
    }

}
