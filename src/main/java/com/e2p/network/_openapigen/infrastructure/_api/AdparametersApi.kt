package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Like the survey config call, this takes no parameters and uses one fixed path.
 */
public interface AdparametersApi {
    @KotlinxSerializationApi
    @f_2("/api/adparameters")
    public suspend fun getAdparameters(): w_2<AdvertisingApiResponse>
}
