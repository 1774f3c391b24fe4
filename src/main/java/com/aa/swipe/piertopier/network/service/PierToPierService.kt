package com.aa.swipe.piertopier.network.service

import javax.inject.Provider
import com.aa.swipe.piertopier.network.api.PierToPierApi
import com.aa.swipe.piertopier.network.dtos.NorlaDorAuthResponseDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService

/**
 * The pier-to-pier calls over [PierToPierApi], as the ApiRegistry hands them out
 * (PierToPierNetworkModule.provideRetrofitPierToPierApi).
 */
class PierToPierService(
    pierToPierApi: Provider<PierToPierApi>,
) : BaseRetrofitService<PierToPierApi>(pierToPierApi) {

    /** Requests a fresh transfer token; each call goes to the network. */
    suspend fun getTransferAuth(): ApiResponse<NorlaDorAuthResponseDto> =
        executeCall { api.getNorlaDorAuth() }
}
