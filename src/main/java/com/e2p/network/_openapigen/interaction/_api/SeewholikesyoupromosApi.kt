package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SeewholikesyoupromosApi {
    /**
     * Callers must check for null before reading the promos response.
     */
    @KotlinxSerializationApi
    @f_2("/api/seewholikesyoupromos")
    suspend fun getSeewholikesyoupromos(): w_2<FenreRexPromosResponse>?
}
