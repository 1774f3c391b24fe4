/*
 * Supplies the level catalog, user level profiles and realtime level events by combining the
 * levels API, the asset base URL from the levels config and realtime topic streams. The catalog
 * response is paired with the latest base URL, converted, and written into a five-minute cache,
 * which getCatalog reads before falling back to the shared network stream. Realtime payloads are
 * parsed from JSON and kept only for the levels application. Level-changed messages, and user
 * level lookups, are joined with the catalog before conversion.
 */
package io.wondrous.sns.data.levels

import androidx.annotation.RestrictTo
import cache.CacheRef
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.levels.TmgLevelsApi
import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.ErrorMessage
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@RestrictTo(RestrictTo.Scope.LIBRARY)
class TmgLevelRepository @Inject constructor(
    private val tmgConverter: TmgConverter,
    private val levelsApi: TmgLevelsApi,
    private val realtimeApi: RealtimeApi,
    configRepo: ConfigRepository,
    private val gson: Gson,
    cacheFactory: CacheRef.Factory,
) : LevelRepository {

    /**
     * Entries expire 5 minutes (300000 ms) after being stored; after that, get returns null and
     * getCatalog goes back to catalogShared.
     */
    private val levelsCache: CacheRef<LevelCatalog> = cacheFactory.create(TimeUnit.MINUTES.toMillis(5))

    /**
     * A missing assetBaseUrl becomes a failure Result instead of an error, so the catalog stream
     * keeps running. The converter then receives a null URL. Consecutive identical URL values are
     * dropped, so the catalog is not reconverted for them.
     */
    private val configBaseUrl: Observable<Result<String>> = configRepo.levelsConfig
        .map { config ->
            config.assetBaseUrl?.let { Result.success(it) }
                ?: Result.failure(NullPointerException())
        }
        .distinctUntilChanged()

    private val catalogResponse: Observable<TmgLevelCatalogResponse> = levelsApi.getLevelCatalog().toObservable()

    /**
     * Each emission refreshes the cache, including re-emissions caused by a new base URL after the
     * response arrived. share lets concurrent subscribers reuse one upstream subscription, and so
     * one catalog request.
     */
    private val catalogShared: Observable<LevelCatalog> = Observable.combineLatest(
        catalogResponse,
        configBaseUrl,
        BiFunction { response: TmgLevelCatalogResponse, result: Result<String> ->
            tmgConverter.convertLevelCatalog(response, result.getOrNull())
        }
    ).doOnNext(levelsCache::put)
        .share()

    /**
     * defer runs the cache check at subscription time, not when getCatalog is called. A hit emits
     * the cached catalog once and completes.
     */
    override fun getCatalog(): Observable<LevelCatalog> = Observable.defer {
        val cached = levelsCache.get()
        if (cached != null) {
            Observable.just(cached)
        } else {
            // In order to prevent multiple requests when cache is invalid, cache catalog observable.
            // Be caution: it means the only one outgoing request for the catalog can be active
            // simultaneously and  if you request a new catalog while one is already being processed
            // in an another thread, you will get the current outgoing request result instead of
            // the fresh catalog.
            catalogShared
        }
    }

    /**
     * Each parsed message is routed through a per-type group. XP, SP and boost messages convert
     * directly with an empty level list. Level-changed messages need the viewer or streamer levels
     * from the catalog. Any other type is consumed and dropped.
     */
    private fun Flowable<TopicEvent>.flatMapLevelsRealtime(): Flowable<RealtimeMessage> {
        return map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
            .doOnNext { }
            .filter { it.application == "levels" }
            .groupBy { it.type }
            .flatMap { byType ->
                when (val type = byType.key) {
                    MessageType.LEVELS_VIEWER_XP_CHANGED -> byType.map { tmgConverter.toRealtimeMessage(it, emptyList()) }
                    // combineLatest holds a message until the first catalog arrives. A later
                    // catalog emission, for example after a URL change, re-sends the last message
                    // converted against the new catalog.
                    MessageType.LEVELS_VIEWER_LEVEL_CHANGED -> Flowable.combineLatest(
                        byType,
                        getCatalog().toFlowable(BackpressureStrategy.LATEST),
                        BiFunction { msg: TmgRealtimeMessage, catalog: LevelCatalog ->
                            tmgConverter.toRealtimeMessage((msg as TmgLevelsViewerLevelChangedMessage), catalog.viewer)
                        }
                    ).onErrorReturn {
                        // onErrorReturn emits a single ErrorMessage and then completes. After a
                        // failed cast or conversion, this type's group produces no further
                        // messages.
                        ErrorMessage(RuntimeException("Failed to convert $type", it))
                    }
                    MessageType.LEVELS_STREAMER_SP_CHANGED -> byType.map { tmgConverter.toRealtimeMessage(it, emptyList()) }
                    MessageType.LEVELS_STREAMER_LEVEL_CHANGED -> Flowable.combineLatest(
                        byType,
                        getCatalog().toFlowable(BackpressureStrategy.LATEST),
                        BiFunction { msg: TmgRealtimeMessage, catalog: LevelCatalog ->
                            tmgConverter.toRealtimeMessage((msg as TmgLevelsStreamerLevelChangedMessage), catalog.streamer)
                        }
                    ).onErrorReturn {
                        ErrorMessage(RuntimeException("Failed to convert $type", it))
                    }
                    MessageType.LEVELS_VIEWER_BOOST_ACTIVATED -> byType.map { tmgConverter.toRealtimeMessage(it, emptyList()) }
                    MessageType.LEVELS_STREAMER_BOOST_ACTIVATED -> byType.map { tmgConverter.toRealtimeMessage(it, emptyList()) }
                    else -> byType.ignoreElements().toFlowable<RealtimeMessage>()
                }
            }
            .share()
    }

    override fun getPrivateUserEvents(): Flowable<RealtimeMessage> {
        // Reads the authenticated "/levels" topic, which needs no user id.
        return realtimeApi.authenticatedEvents("/levels").flatMapLevelsRealtime()
    }

    override fun getUserEvents(userId: String): Flowable<RealtimeMessage> {
        // Builds the topic path from userId. For example, "42" subscribes to "/general/user/42".
        return realtimeApi.events("/general/user/$userId").flatMapLevelsRealtime()
    }

    /**
     * Emits only after both the profile and the catalog have arrived. It emits again with the same
     * profile whenever the catalog stream re-emits.
     */
    override fun getUserLevel(networkUserId: String): Observable<UserLevelProfile?> {
        return Observable.combineLatest(
            levelsApi.getUserLevel(networkUserId).toObservable(),
            getCatalog(),
            BiFunction { profileLevelResponse: TmgUserLevelProfileResponse, levelCatalog: LevelCatalog ->
                tmgConverter.toUserLevelProfile(profileLevelResponse, levelCatalog)
            }
        )
    }
}
