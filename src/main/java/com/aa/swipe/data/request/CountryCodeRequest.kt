/*
 * Parameterless request whose getModelClass hands back CountryCodeResponse, held in a private
 * field, as the model type of its reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.CountryCodeResponse

class CountryCodeRequest : DataRequest<CountryCodeResponse>() {

    private val dataType: Class<CountryCodeResponse> = CountryCodeResponse::class.java

    override fun getModelClass(): Class<CountryCodeResponse> {
        return dataType
    }
}
