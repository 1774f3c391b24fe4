/*
 * Holds metadata for one video stream: its id, distance, follow state, battle tag, many mode
 * flags, a source, a favorites count, mlName/mlScore and correlation fields. Callers usually fill
 * it through the nested Builder, whose setters can be chained in any order; build() then passes
 * the builder's current values into the constructor by position. A builder can be reused, and each
 * build() call makes a new instance from the values set so far.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.model.battles.SnsTag
import kotlin.jvm.JvmField
import follow.FollowState

data class VideoMetadata(
    @JvmField val snsVideoId: String,
    @JvmField val distanceInKm: Float,
    @JvmField val isFollowing: FollowState,
    @JvmField var battleTag: SnsTag?,
    @JvmField val isBattle: Boolean,
    @JvmField val isPoll: Boolean,
    @JvmField val isNextDateGame: Boolean,
    @JvmField val isNextGuest: Boolean,
    @JvmField val isBlindDateModeActivated: Boolean,
    @JvmField val isFeaturedModeActivated: Boolean,
    @JvmField val isDateNightModeActivated: Boolean,
    @JvmField val source: String?,
    @JvmField val favoritesCount: Int,
    @JvmField val isTrendingContestLeader: Boolean = false,
    @JvmField val isRecommendation: Boolean = false,
    @JvmField val mlName: String?,
    @JvmField val mlScore: Float?,
    val correlationId: String?,
    val correlationSource: String?
) {
    /**
     * Only snsVideoId is required. Every other value starts at the default below and stays there
     * unless its setter is called.
     */
    class Builder(private val snsVideoId: String) {
        private var battleTag: SnsTag? = null
        private var battle = false
        private var poll = false
        private var nextDateGame = false
        private var blindDateModeActivated = false
        private var dateNightModeActivated = false
        /**
         * This is the only flag that defaults to true, so a build() with no
         * setFeaturedModeActivated call yields isFeaturedModeActivated = true.
         */
        private var featuredModeActivated = true
        private var source: String? = null
        private var trendingContestLeader = false
        private var recommendation = false
        private var nextGuest = false
        private var mlName: String? = null
        private var mlScore: Float? = null
        private var correlationId: String? = null
        private var correlationSource: String? = null
        /**
         * -1f is the distance kept when setDistanceInKm is never called. The favorites count below
         * likewise stays at -1 if unset.
         */
        private var distanceInKm = -1f
        private var followStatus = FollowState.DEFAULT
        private var favoritesCount = -1

        /**
         * Each setter returns this builder through apply, so calls chain, for example
         * Builder(id).setPoll(true).setSource(s).build().
         */
        fun setBattleTag(battleTag: SnsTag?) = apply { this.battleTag = battleTag }
        fun setBattle(battle: Boolean) = apply { this.battle = battle }
        fun setPoll(poll: Boolean) = apply { this.poll = poll }
        fun setNextDateGame(nextDateGame: Boolean) = apply { this.nextDateGame = nextDateGame }
        fun setBlindDateModeActivated(blindDateModeActivated: Boolean) = apply {
            this.blindDateModeActivated = blindDateModeActivated
        }
        fun setDateNightModeActivated(dateNightModeActivated: Boolean) = apply {
            this.dateNightModeActivated = dateNightModeActivated
        }
        fun setFeaturedModeActivated(featuredModeActivated: Boolean) = apply {
            this.featuredModeActivated = featuredModeActivated
        }

        fun setSource(source: String?) = apply { this.source = source }
        fun setTrendingContestLeader(trendingContestLeader: Boolean) = apply {
            this.trendingContestLeader = trendingContestLeader
        }

        fun setRecommendation(recommendation: Boolean) = apply { this.recommendation = recommendation }
        fun setNextGuest(nextGuest: Boolean) = apply { this.nextGuest = nextGuest }
        fun setMlName(mlName: String?) = apply { this.mlName = mlName }
        fun setMlScore(mlScore: Float?) = apply { this.mlScore = mlScore }
        fun setCorrelationId(correlationId: String?) = apply {
            this.correlationId = correlationId
        }

        fun setCorrelationSource(correlationSource: String?) = apply { this.correlationSource = correlationSource }
        fun setDistanceInKm(distanceInKm: Float) = apply {
            this.distanceInKm = distanceInKm
        }

        fun setFollowStatus(isFollowing: FollowState) = apply { this.followStatus = isFollowing }
        fun setFavoritesCount(favoritesCount: Int) = apply { this.favoritesCount = favoritesCount }
        /**
         * The arguments are positional and must follow the constructor's order exactly. Swapping
         * two values of the same type, such as the Boolean flags, would still compile but would
         * fill the wrong fields.
         */
        fun build() = VideoMetadata(
            snsVideoId,
            distanceInKm,
            followStatus,
            battleTag,
            battle,
            poll,
            nextDateGame,
            nextGuest,
            blindDateModeActivated,
            featuredModeActivated,
            dateNightModeActivated,
            source,
            favoritesCount,
            trendingContestLeader,
            recommendation,
            mlName,
            mlScore,
            correlationId,
            correlationSource)
    }
}
