/*
 * Read/write boolean switches for feed item badges and decorations; since every member is a var,
 * an implementer has to store each value and let it be changed at runtime.
 */
package io.wondrous.sns.feed2

interface LiveFeedViewHolderConfig {
    var isFeaturedDecorationEnabled: Boolean
    var isTopGifterEnabled: Boolean
    var isTopStreamerEnabled: Boolean
    var isBattleTagEnabled: Boolean
    var isNextGuestDecorationEnabled: Boolean
    var isNextDateDecorationEnabled: Boolean
    var isBlindDateDecorationEnabled: Boolean
    var isDateNightDecorationEnabled: Boolean
    var isStreamerAgeEnabled: Boolean
    var isStreamDescriptionsEnabled: Boolean
    var isFavoritesManagementEnabled: Boolean
    var isDistanceDisplayEnabled: Boolean
    var isPollsIconEnabled: Boolean
    var isRecommendedIndicatorEnabled: Boolean
    var isVsIconEnabled: Boolean
}
