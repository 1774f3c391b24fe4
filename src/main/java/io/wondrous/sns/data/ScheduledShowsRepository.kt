package io.wondrous.sns.data

import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import kotlin.Unit
import nj.f_2
import nj.h_2

/**
 * A facade that exposes [ScheduledShow] objects in different forms
 */
interface ScheduledShowsRepository {

    fun getShow(
        uuid: String
    ): f_2<ScheduledShow>

    /**
     * Only limit is required. Leaving out type, localeLanguages or cursor passes null.
     */
    fun getShows(
        limit: Int,
        type: String? = null,
        localeLanguages: List<String>? = null,
        cursor: String? = null
    ): h_2<Page<ScheduledShow>>

    fun getUserInfo(): f_2<ScheduledShowsUserInfo>

    /**
     * Returns f_2<Unit>, so success carries no data. The other write calls here do the same.
     */
    fun reportShow(
        uuid: String
    ): f_2<Unit>

    fun createShow(
        title: String,
        description: String,
        startTimesTamp: Long
    ): f_2<Unit>

    /**
     * Takes the same fields as createShow, plus the uuid of the show to change.
     */
    fun editShow(
        title: String,
        description: String,
        startTimesTamp: Long,
        uuid: String
    ): f_2<Unit>

    fun subscribeToShow(
        uuid: String
    ): f_2<Unit>

    fun unsubscribeFromShow(
        uuid: String
    ): f_2<Unit>

    fun deleteShow(
        uuid: String
    ): f_2<Unit>
}
