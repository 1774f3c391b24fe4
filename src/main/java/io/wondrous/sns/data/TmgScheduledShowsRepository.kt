/*
 * Adapts the scheduled-shows API to the ScheduledShowsRepository interface, turning its Single and
 * Completable results into the Observable or Single types the interface declares. Action calls
 * emit one Unit once the API call completes, and lookups run responses through TmgConverter. Only
 * createShow and editShow pass errors through converter.toSnsException before they reach the
 * subscriber.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgCreateShowRequest
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import io.wondrous.sns.data.tmg.converter.TmgConverter
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgScheduledShowsRepository @Inject constructor(
    private val api: TmgScheduledShowsApi,
    private val converter: TmgConverter
) : ScheduledShowsRepository {

    /**
     * A new random UUID string is generated on every call and sent with the request, so each call
     * carries its own value.
     */
    override fun createShow(title: String, description: String, startTimesTamp: Long): Observable<Unit> =
        api.createShow(
            TmgCreateShowRequest(title, description, startTimesTamp),
            UUID.randomUUID().toString()
        )
            .onErrorResumeNext { error: Throwable -> Single.error(converter.toSnsException(error)) }
            .toObservable()

    /**
     * Completion of the API call becomes one emitted Unit followed by completion; an API error
     * ends the stream without emitting.
     */
    override fun deleteShow(uuid: String): Observable<Unit> =
        api.deleteShow(uuid)
            .andThen(Observable.just(Unit))

    /**
     * The caller's uuid goes in the slot where createShow sends its random one, and the request
     * body reuses the create request type.
     */
    override fun editShow(title: String, description: String, startTimesTamp: Long, uuid: String): Observable<Unit> =
        api.editShow(TmgCreateShowRequest(title, description, startTimesTamp), uuid)
            .onErrorResumeNext { error: Throwable -> Completable.error(converter.toSnsException(error)) }
            .andThen(Observable.just(Unit))

    override fun getShow(uuid: String): Observable<ScheduledShow> =
        api.getShow(uuid)
            .map(converter::convertScheduledShow)
            .toObservable()

    /**
     * A null localeLanguages stays null, while a list such as [en, de] is sent as the single
     * string en,de.
     */
    override fun getShows(
        limit: Int,
        type: String?,
        localeLanguages: List<String>?,
        cursor: String?
    ): Single<Page<ScheduledShow>> =
        api.getShows(
            limit,
            type,
            localeLanguages?.joinToString(separator = ","),
            cursor
        )
            .map { response ->
                val items = response.items.map { show -> converter.convertScheduledShow(show) }
                // The next cursor is kept unchanged so the caller can pass it back as cursor to
                // fetch the following page.
                Page(items, response.nextCursor)
            }

    override fun getUserInfo(): Observable<ScheduledShowsUserInfo> =
        api.getUserInfo()
            .map(converter::toScheduledShowsUserInfo)
            .toObservable()

    override fun reportShow(uuid: String): Observable<Unit> =
        api.reportShow(uuid)
            .andThen(Observable.just(Unit))

    override fun subscribeToShow(uuid: String): Observable<Unit> =
        api.subscribeToShow(uuid)
            .andThen(Observable.just(Unit))

    override fun unsubscribeFromShow(uuid: String): Observable<Unit> =
        api.unsubscribeFromShow(uuid)
            .andThen(Observable.just(Unit))
}
