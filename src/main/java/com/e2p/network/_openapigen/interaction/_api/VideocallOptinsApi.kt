package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * All three calls share one path and differ only in their annotations. Both filters on the getter
 * default to null, so it can be called with no arguments at all.
 */
interface VideocallOptinsApi {
    /**
     * Deletes the video call opt-in.
     *
     * @return [w_2]<[Unit]?>
     */
    @KotlinxSerializationApi
    @b_2("/api/videocallOptins")
    suspend fun deleteVideocallOptins(): w_2<Unit?>

    /**
     * Gets video call opt-ins, optionally filtered by user ids and limited in count.
     *
     * @param userId  (optional)
     * @param maxResults  (optional)
     * @return [w_2]<[VideoCallOptinsGetResponse]?>
     */
    @KotlinxSerializationApi
    @f_2("/api/videocallOptins")
    suspend fun getVideocallOptins(@t_2("UserId") userId: List<kotlin.String>? = null, @t_2("MaxResults") maxResults: kotlin.Int? = null): w_2<VideoCallOptinsGetResponse?>

    /**
     * Posts a video call opt-in.
     *
     * @return [w_2]<[Unit]?>
     */
    @KotlinxSerializationApi
    @o_2("/api/videocallOptins")
    suspend fun postVideocallOptins(@a_2 request: VideoCallOptinsPostRequest): w_2<Unit?>

}
