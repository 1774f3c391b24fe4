package io.wondrous.sns.api.tmg.announcement

import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncementResponse
import nj.h_2
import retrofit2.http.GET
import retrofit2.http.Query

interface TmgAnnouncementApi {

    @GET("announcements")
    fun getAnnouncements(@Query("limit") limit: Int, @Query("cursor") cursor: String?): h_2<TmgAnnouncementResponse>

}
