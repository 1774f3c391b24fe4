/*
 * Chooses how a stream's card is decorated by checking the enabled flags against the stream's
 * VideoMetadata. There are two entry points, one for feed cards and one for marquee cards, and
 * both keep strategies in a single cache. The cache holds one instance per companion key, so every
 * call that lands on the same key gets back the same object. NoDecorStrategy is the answer
 * whenever no branch matches, and both entry points share that one instance under NO_DECOR.
 */
package io.wondrous.sns.ui.decorations

import android.content.Context
import io.wondrous.sns.data.model.VideoMetadata
import androidx.collection.ArrayMap

class DrawDecorationStrategyFactory(private val context: Context) {

    /**
     * Entries are created lazily by getOrPut and then reused for the life of the factory.
     */
    private val strategyCache = ArrayMap<Int, DrawDecorationStrategy>()

    /**
     * The first matching branch wins, so order sets priority. With featured and date night both
     * enabled and active, the featured frame is returned. A trending contest leader gets no
     * decoration whatever the flags say.
     */
    fun resolveStrategy(
        enabledDecorations: EnabledItemDecorations,
        metadata: VideoMetadata
    ): DrawDecorationStrategy = when {
        metadata.isTrendingContestLeader -> strategyCache.getOrPut(NO_DECOR) { NoDecorStrategy() }
        enabledDecorations.isFeaturedEnabled && metadata.isFeaturedModeActivated -> strategyCache.getOrPut(FEATURED) { FeaturedFrameDrawStrategy(context) }
        enabledDecorations.isDateNightEnabled && metadata.isDateNightModeActivated -> strategyCache.getOrPut(DATE_NIGHT) { DateNightFrameDrawStrategy(context) }
        enabledDecorations.isBlindDateEnabled && metadata.isBlindDateModeActivated -> strategyCache.getOrPut(BLIND_DATE) { BlindDateFrameDrawStrategy(context) }
        enabledDecorations.isNextDateEnabled && metadata.isNextDateGame -> strategyCache.getOrPut(NEXT_DATE) { NextDateFrameDrawStrategy(context) }
        enabledDecorations.isNextGuestEnabled && metadata.isNextGuest -> strategyCache.getOrPut(NEXT_GUEST) { NextGuestFrameDrawStrategy(context) }
        enabledDecorations.isBattlesEnabled && metadata.isBattle -> strategyCache.getOrPut(BATTLES) { BattlesFrameDrawStrategy(context) }
        else -> strategyCache.getOrPut(NO_DECOR) { NoDecorStrategy() }
    }

    /**
     * Unlike resolveStrategy, there are no featured, battles or trending leader branches here, so
     * those streams fall through to NO_DECOR.
     */
    fun resolveMarqueeStrategy(
        enabledDecorations: EnabledItemDecorations,
        metadata: VideoMetadata
    ): DrawDecorationStrategy = when {
        enabledDecorations.isDateNightEnabled && metadata.isDateNightModeActivated -> strategyCache.getOrPut(
            DATE_NIGHT_MARQUEE
        ) { MarqueeDateNightFrameDrawStrategy(context) }
        enabledDecorations.isBlindDateEnabled && metadata.isBlindDateModeActivated -> strategyCache.getOrPut(
            BLIND_DATE_MARQUEE
        ) { MarqueeBlindDateFrameDrawStrategy(context) }
        enabledDecorations.isNextDateEnabled && metadata.isNextDateGame -> strategyCache.getOrPut(
            NEXT_DATE_MARQUEE
        ) { MarqueeNextDateFrameDrawStrategy(context) }
        enabledDecorations.isNextGuestEnabled && metadata.isNextGuest -> strategyCache.getOrPut(
            NEXT_GUEST_MARQUEE
        ) { MarqueeNextGuestFrameDrawStrategy(context) }
        else -> strategyCache.getOrPut(NO_DECOR) { NoDecorStrategy() }
    }

    /**
     * Keys must be distinct. A new strategy reusing an existing key would get back the cached
     * instance of the other type.
     */
    companion object {
        private const val NO_DECOR = 0
        private const val DATE_NIGHT = 1
        private const val BLIND_DATE = 2
        private const val NEXT_DATE = 3
        private const val DATE_NIGHT_MARQUEE = 4
        private const val BLIND_DATE_MARQUEE = 5
        private const val NEXT_DATE_MARQUEE = 6
        private const val FEATURED = 7
        private const val BATTLES = 8
        private const val NEXT_GUEST = 9
        private const val NEXT_GUEST_MARQUEE = 10
    }
}
