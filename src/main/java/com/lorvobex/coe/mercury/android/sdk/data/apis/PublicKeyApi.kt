package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.PublicKeyResponse

import nv.w_2

import rv.f_2

/**
 * There is no body or parameter, and the reply is read as PublicKeyResponse.
 */
interface PublicKeyApi {
    /**
     * GET mercury/auth/public-key
     * 
     * @return [w_2<PublicKeyResponse>]
     */
    @f_2("mercury/auth/public-key")
    suspend fun mercuryAuthPublicKeyGet(): w_2<PublicKeyResponse>

}
