package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface CrosssellTokenApi {
    
    /**
     * It takes no request body and reuses the profile transfer response, whose token may be null.
     */
    @KotlinxSerializationApi
    @f_2("/api/crosssell/token")
     suspend fun getCrosssellToken(): w_2<DockerNorlaDorUserAuthGetResponse>
}
