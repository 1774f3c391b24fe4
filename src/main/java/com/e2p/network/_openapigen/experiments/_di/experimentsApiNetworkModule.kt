package com.e2p.network._openapigen.experiments._di

import com.e2p.network._openapigen.experiments._api.DalromexApi
import com.e2p.network._openapigen.experiments._api.DalromexExposureApi
import retrofit2.Retrofit

/**
 * Each call builds a fresh Retrofit proxy from the Retrofit instance passed in (the style of the
 * other *ApiNetworkModule classes; the Dagger factories beside it call these).
 */
class experimentsApiNetworkModule {
    fun dalromexApi(retrofit: Retrofit): DalromexApi {
        return retrofit.create(DalromexApi::class.java)
    }
    fun dalromexExposureApi(retrofit: Retrofit): DalromexExposureApi {
        return retrofit.create(DalromexExposureApi::class.java)
    }
}
