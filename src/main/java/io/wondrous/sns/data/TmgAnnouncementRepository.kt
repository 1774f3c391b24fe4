/*
 * Serves the announcement list, emitting any cached list first and then the full remote list. The
 * remote list is converted using a feed language chosen from live config. Remote pages are fetched
 * 100 at a time and gathered by RxPageAccumulationUseCase into one list. That list is paired with
 * each live config, converted, and written back to the cache. getAnnouncements chains cache then
 * remote and shares one upstream among the subscribers of the returned Observable.
 */
package io.wondrous.sns.data

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.announcement.TmgAnnouncementApi
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.data.common.SnsPagedCollection
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.paging.RxPageAccumulationUseCase
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.wondrous.sns.repo.Cache
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.funktionale.option.Option
import org.funktionale.option.toOption

@Singleton
class TmgAnnouncementRepository @Inject constructor(
        private val api: TmgAnnouncementApi,
        private val converter: TmgConverter,
        config: ConfigRepository,
        @Named("announcement-cache")
        cache: Cache<List<Announcement>>
) : AnnouncementRepository {

    /**
     * defer reads the cache at subscription time, not at construction. A null cache becomes an
     * empty stream, so concat moves straight on to the remote load.
     */
    private val cacheAnnouncements = Observable.defer {
        val cachedAnnouncements = cache.get()
        if (cachedAnnouncements != null) {
            Observable.just(cachedAnnouncements)
        } else {
            Observable.empty()
        }
    }

    /**
     * Because of defer, each subscription starts a fresh accumulation over all pages instead of
     * reusing an earlier load.
     */
    private val remoteAnnouncements = Observable.defer {
        RxPageAccumulationUseCase(object : RxPageAccumulationUseCase.PageSupplier<TmgAnnouncement> {
            override fun loadPage(cursor: String?): Single<SnsPagedCollection<TmgAnnouncement>> {
                // The API page's items and nextCursor are copied into SnsPagedCollection, the
                // shape the accumulation use case reads to request the following page.
                return api.getAnnouncements(100, cursor)
                    .map { page ->
                        SnsPagedCollection(page.items, page.nextCursor)
                    }
            }
        })
            .loadAllPages()
            .toObservable()
    }

    /**
     * combineLatest emits once both live config and the remote list have arrived, whichever comes
     * first, and again on each later config. Each converted list is written to the cache, so the
     * next subscription sees it first.
     */
    private val convertedRemoteAnnouncements = Observable
            .combineLatest(config.liveConfig, remoteAnnouncements, BiFunction { config: LiveConfig,
                                                              serverAnnouncements: List<TmgAnnouncement> ->
                val feedLanguage = resolveFeedLanguage(liveConfig = config)
                // feedLanguage is None whenever resolveFeedLanguage decides the live feed is not
                // used.
                converter.toAnnouncements(serverAnnouncements, feedLanguage)
            })
            .doOnNext { announcements ->
                cache.put(announcements)
            }

    /**
     * concatWith subscribes to the remote chain only after the cache stream completes, which is at
     * once in both the hit and miss cases. replay(1).refCount() connects on the first subscriber
     * and disconnects when all have disposed. A later subscriber gets the last list.
     */
    override fun getAnnouncements(): Observable<List<Announcement>> {
        return cacheAnnouncements
            .concatWith(convertedRemoteAnnouncements)
            .replay(1)
            .refCount()
    }

    /**
     * Returns the live feedback destination as an Option, or None when the live feed should not be
     * used.
     */
    private fun resolveFeedLanguage(liveConfig: LiveConfig): Option<String> {
        val videoFeedConfig = liveConfig.videoFeedConfig.feedbackConfig

        val isFeedEnabled = videoFeedConfig.isLiveFeedbackModuleEnabled
        val isEnglish = Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)
        // If the module is disabled the result is None. If it is enabled and English-only, a
        // default locale of "fr" gives None and "en" gives the destination. If it is enabled and
        // not English-only, the locale does not matter.
        val shouldUseLiveFeed = isFeedEnabled
                && (!videoFeedConfig.isLiveFeedbackModuleOnlyForEnglish || isEnglish)

        // toOption turns the null branch into None.
        return (if (shouldUseLiveFeed) {
            videoFeedConfig.liveFeedbackModuleDestination
        } else {
            null
        }).toOption()
    }
}
