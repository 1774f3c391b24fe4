/*
 * Has the supplied Retrofit instance generate the implementation of the user-photo upload
 * interface.
 */
package com.e2p.network._openapigen.photouploadv3._di

import com.e2p.network._openapigen.photouploadv3._api.UserphotosApi
import retrofit2.Retrofit

class PhotoUploadV3ApiNetworkModule {
    fun userphotosApi(retrofit: Retrofit): UserphotosApi {
        return retrofit.create(UserphotosApi::class.java)
    }
}
