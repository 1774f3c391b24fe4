package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface V1ApiInteractionGalteRexApi {

    /**
     * Request and response types are separate from the user-likes call, so the two are not
     * interchangeable.
     */
    @KotlinxSerializationApi
    @o_2("/services/socialplaybook/v1/api/Interaction/SuperLikes")
    public suspend fun postV1ApiInteractionGalteRex(
        @a_2 request: GalteRexRequest,
    ): w_2<GalteRexResponse>
}
