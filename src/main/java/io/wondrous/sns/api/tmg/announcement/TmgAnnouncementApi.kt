/*
 * Retrofit interface that fetches one page of announcements as a Single.
 */
package io.wondrous.sns.api.tmg.announcement

import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncementResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface TmgAnnouncementApi {

    /**
     * Retrofit leaves out a null cursor, so the first page is requested without one; later pages
     * pass the previous response's nextCursor.
     */
    @GET("announcements")
    fun getAnnouncements(@Query("limit") limit: Int, @Query("cursor") cursor: String?): Single<TmgAnnouncementResponse>

}
