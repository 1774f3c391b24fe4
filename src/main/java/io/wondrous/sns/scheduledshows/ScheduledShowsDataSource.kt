/*
 * Loads scheduled shows page by page, using the page cursor as the key for the next request. Each
 * load zips two config lookups, the default show type and the optional language list, then passes
 * the resolved type and languages to repository.getShows. Both lookups are cold Singles built once
 * per source, so each page load subscribes to liveConfig again on the io scheduler. Factory holds
 * a mutable type that is copied into each new source.
 */
package io.wondrous.sns.scheduledshows

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import org.funktionale.option.Option
import org.funktionale.option.toOption

class ScheduledShowsDataSource internal constructor(
    private val repository: ScheduledShowsRepository,
    configRepository: ConfigRepository,
    private val type: String?,
    private val deviceLocales: List<String>,
    private val searchFilters: SnsSearchFilters,
    cache: PagesCache<String, ScheduledShow>
) : CachedPaginationDataSource<String, ScheduledShow, Page<ScheduledShow>>(cache) {

    /**
     * Default type is the first entry of menuOrder; "all" is emitted only if liveConfig completes
     * without emitting anything.
     */
    private val defaultType = configRepository.liveConfig
        .map { it.scheduledShowsConfig.menuOrder[0] }
        .first("all")
        .subscribeOn(Schedulers.io())

    /**
     * Emits Some(list) when language filtering is on (the chosen search languages, or the device
     * locales if none are chosen) and None when it is off; firstOrError fails the load if
     * liveConfig completes empty.
     */
    private val localeLanguages = configRepository.liveConfig
        .map { it.scheduledShowsConfig.languageFilterEnabled }
        .map { languageFilteringEnabled ->
            when {
                !languageFilteringEnabled -> null
                searchFilters.languages.isEmpty() -> deviceLocales
                else -> searchFilters.languages
            }.toOption()
        }
        .firstOrError()
        .subscribeOn(Schedulers.io())

    /**
     * The cursor returned here is the pageKey that loadPage receives for the following page.
     */
    override fun extractNextKey(page: Page<ScheduledShow>): String? = page.cursor

    override fun extractItems(page: Page<ScheduledShow>): List<ScheduledShow> = page.items

    // "all" means no type filter; an explicit type wins over the configured default
    private fun resolveType(defaultType: String): String? {
        // Examples: type "all" gives null whatever the default; type null with default "music"
        // gives "music"; type "news" with default "all" gives "news"; type null with default "all"
        // gives null.
        return if (type == "all" || (type == null && defaultType == "all")) {
            null
        } else {
            type ?: defaultType
        }
    }

    /**
     * Same as loadPage but without a cursor, so the repository starts from the first page; None
     * languages become null, meaning no language filter.
     */
    public override fun loadFirstPage(pageSize: Int): Single<Page<ScheduledShow>> {
        return defaultType
            .zipWith(
                localeLanguages,
                BiFunction<String, Option<List<String>>, Pair<String, Option<List<String>>>> { defaultType, localeLanguages ->
                    defaultType to localeLanguages
                })
            .flatMap { (defaultType, localeLanguages) ->
                repository.getShows(
                    pageSize,
                    resolveType(defaultType),
                    localeLanguages.orNull()
                )
            }
    }

    /**
     * pageKey is the cursor taken from the previous page; type and languages are resolved again on
     * this call.
     */
    public override fun loadPage(pageSize: Int, pageKey: String): Single<Page<ScheduledShow>> {
        return defaultType
            .zipWith(
                localeLanguages,
                BiFunction<String, Option<List<String>>, Pair<String, Option<List<String>>>> { defaultType, localeLanguages ->
                    defaultType to localeLanguages
                })
            .flatMap { (defaultType, localeLanguages) ->
                repository.getShows(
                    pageSize,
                    resolveType(defaultType),
                    localeLanguages.orNull(),
                    pageKey
                )
            }
    }

    /**
     * type is read only when createSource runs, so changing it affects sources created later and
     * leaves existing ones untouched.
     */
    class Factory(
        private val repository: ScheduledShowsRepository,
        private val configRepository: ConfigRepository,
        var type: String? = null,
        private val deviceLocales: List<String>,
        private val searchFilters: SnsSearchFilters
    ) : CachedPaginationDataSource.Factory<String, ScheduledShow>() {

        /**
         * Each call builds a new source sharing the given cache; its config lookups run only when
         * a page is loaded.
         */
        override fun createSource(cache: PagesCache<String, ScheduledShow>): ScheduledShowsDataSource {
            return ScheduledShowsDataSource(
                repository = repository,
                configRepository = configRepository,
                type = type,
                deviceLocales = deviceLocales,
                searchFilters = searchFilters,
                cache = cache
            )
        }
    }
}
