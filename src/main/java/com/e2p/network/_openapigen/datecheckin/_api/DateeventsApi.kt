package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import nv.w_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.p_2
import rv.t_2

/**
 * All four calls share one path and differ only in their annotation. Every argument defaults to
 * null, so callers may leave any of them out.
 */
public interface DateeventsApi {
    @f_2("/dateevents")
    @KotlinxSerializationApi
    public suspend fun getDateevents(
        @t_2("UserId") userId: String? = null,
        @t_2("OtherUserId") otherUserId: String? = null,
    ): w_2<DateCheckinDateEventsGetResponse>

    /**
     * DateTime is a kotlin.time.Instant, a point in time with no time zone attached.
     */
    @o_2("/dateevents")
    @KotlinxSerializationApi
    public suspend fun postDateevents(
        @t_2("UserId") userId: String? = null,
        @t_2("OtherUserId") otherUserId: String? = null,
        @t_2("OtherUserName") otherUserName: String? = null,
        @t_2("Location") location: String? = null,
        @t_2("DateTime") dateTime: Instant? = null,
    ): w_2<DateCheckinDateEventsPostResponse>

    /**
     * This call picks the event by DateEventId rather than OtherUserId, and its result type is
     * Unit.
     */
    @p_2("/dateevents")
    @KotlinxSerializationApi
    public suspend fun putDateevents(
        @t_2("DateEventId") dateEventId: Long? = null,
        @t_2("UserId") userId: String? = null,
        @t_2("OtherUserName") otherUserName: String? = null,
        @t_2("Location") location: String? = null,
        @t_2("DateTime") dateTime: Instant? = null,
    ): w_2<Unit>

    @b_2("/dateevents")
    @KotlinxSerializationApi
    public suspend fun deleteDateevents(
        @t_2("UserId") userId: String? = null,
        @t_2("DateEventId") dateEventId: Long? = null,
    ): w_2<Unit>
}
