package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SeekprofilesupdateCallbackApi {

    /**
     * The request object is the only argument, and the result is typed on Unit.
     */
    @KotlinxSerializationApi
    @o_2("/api/seekprofilesupdate/callback")
    suspend fun postSeekprofilesupdateCallback(@a_2 request: SeekProfilesCallbackPostRequest): w_2<Unit>

}
