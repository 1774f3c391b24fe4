/*
 * Declares reads and writes of scheduled shows through RxJava types. A single show is fetched by
 * uuid, or a Page of shows is fetched with a count limit, an optional type, optional locale
 * languages and an optional cursor. Write calls other than create identify an existing show by
 * uuid.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import kotlin.Unit
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A facade that exposes [ScheduledShow] objects in different forms
 */
interface ScheduledShowsRepository {

    fun getShow(
        uuid: String
    ): Observable<ScheduledShow>

    /**
     * Each optional filter defaults to null, so getShows(limit) alone is a valid call.
     */
    fun getShows(
        limit: Int,
        type: String? = null,
        localeLanguages: List<String>? = null,
        cursor: String? = null
    ): Single<Page<ScheduledShow>>

    fun getUserInfo(): Observable<ScheduledShowsUserInfo>

    /**
     * Returns Observable<Unit>, so success carries no data. The other write calls here do the same.
     */
    fun reportShow(
        uuid: String
    ): Observable<Unit>

    /**
     * createShow takes no uuid. editShow takes the same three fields plus the uuid of the show to
     * change, and startTimesTamp is passed as a Long in both.
     */
    fun createShow(
        title: String,
        description: String,
        startTimesTamp: Long
    ): Observable<Unit>

    fun editShow(
        title: String,
        description: String,
        startTimesTamp: Long,
        uuid: String
    ): Observable<Unit>

    fun subscribeToShow(
        uuid: String
    ): Observable<Unit>

    fun unsubscribeFromShow(
        uuid: String
    ): Observable<Unit>

    fun deleteShow(
        uuid: String
    ): Observable<Unit>
}
