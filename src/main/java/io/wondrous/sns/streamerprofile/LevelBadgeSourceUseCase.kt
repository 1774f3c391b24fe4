/*
 * Builds a level badge item for a streamer profile from the user's level profile and the levels
 * config. One shared config stream feeds both the enabled check and the asset base URL lookup. The
 * user's current level name and badge JSON URL are combined with that base URL into a URL-backed
 * badge source sized for the screen density. A missing base URL, current level or badge JSON URL
 * yields no emission rather than an error.
 */
package io.wondrous.sns.streamerprofile

import com.meetme.utils.rxjava.toObservable
import com.meetme.utils.rxjava.trueOrEmpty
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.levels.view.badge.profile.LevelBadgeSource
import io.wondrous.sns.levels.view.badge.profile.LevelDpiResolver
import io.wondrous.sns.levels.view.badge.profile.LevelUrlResolver
import io.wondrous.sns.levels.view.badge.profile.UrlLevelBadgeSource
import io.reactivex.Observable

class LevelBadgeSourceUseCase(private val levelRepository: LevelRepository, private val configRepository: ConfigRepository, private val screenDpi: Int) {

    /**
     * replay(1).refCount() lets every consumer share one upstream config subscription while any
     * are subscribed, and hands the latest config to late subscribers.
     */
    private val config: Observable<LevelsConfig> = configRepository.levelsConfig.replay(1).refCount()

    /**
     * A null assetBaseUrl emits nothing, so getBadgeItem never produces an item for that config.
     */
    private fun getAssetBaseUrl(): Observable<String> =
        config.flatMap { it.assetBaseUrl?.toObservable() ?: Observable.empty() }

    /**
     * combineLatest emits only after both the badge URL and the base URL have emitted, then again
     * whenever either changes; the name and URL pair is destructured through the data class
     * components.
     */
    private fun getBadgeItem(userId: String): Observable<LevelProfileBadgeItem> =
        Observable.combineLatest(getLevelBadgeUrl(userId), getAssetBaseUrl(), BiFunction { (levelName,
                                                                                  assetUrl), baseUrl ->
                LevelProfileBadgeItem(
                    levelName,
                    UrlLevelBadgeSource(assetUrl, LevelUrlResolver(baseUrl, LevelDpiResolver(screenDpi)))
                )
            }
        )

    // Badge items are only emitted when the config enables the streamer profile badge.
    fun getBadgeSource(userId: String): Observable<LevelProfileBadgeItem> = Observable.defer { isBadgeEnabled().flatMap { getBadgeItem(userId) } }

    private fun getLevelBadgeUrl(userId: String): Observable<LevelProfileBadgeNameUrl> =
        levelRepository.getUserLevel(userId).flatMap { profile: UserLevelProfile ->
            profile.streamer?.currentLevel?.let { level ->
                level.badgeJsonUrl?.let {
                    // A badge is built only when the streamer has a current level and that level
                    // has a badge JSON URL; any missing link falls back to Observable.empty().
                    Observable.just(LevelProfileBadgeNameUrl(level.name, it))
                }
            } ?: Observable.empty()
        }

    private fun isBadgeEnabled(): Observable<Boolean> = config.flatMap {
        it.streamerProfileBadgeEnabled.trueOrEmpty()
    }

    data class LevelProfileBadgeItem(val levelName: String, val source: LevelBadgeSource)
    /**
     * Internal pair passed from the level lookup into getBadgeItem.
     */
    private data class LevelProfileBadgeNameUrl(val levelName: String, val jsonUrl: String)
}
