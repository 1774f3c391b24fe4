package com.e2p.network._openapigen.interaction._api

import Cu.H_2

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.l_2
import rv.o_2
import rv.q_2

/**
 * All eight parameters have the same type and default to null. Pass them by name: a positional
 * call could swap two fields, such as the two sids.
 */
interface VideocallcallbacksApi {
    /**
     * Posts a video call room status callback; every field is sent as an optional part.
     *
     * @return [w_2]<[Unit]?>
     */
    @KotlinxSerializationApi
    @l_2
    @o_2("/api/videocallcallbacks")
    suspend fun postVideocallcallbacks(@q_2("RoomName") roomName: H_2? = null, @q_2("RoomSid") roomSid: H_2? = null, @q_2("StatusCallbackEvent") statusCallbackEvent: H_2? = null, @q_2("Timestamp") timestamp: H_2? = null, @q_2("ParticipantSid") participantSid: H_2? = null, @q_2("ParticipantDuration") participantDuration: H_2? = null, @q_2("ParticipantIdentity") participantIdentity: H_2? = null, @q_2("RoomDuration") roomDuration: H_2? = null): w_2<Unit?>

}
