package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.data.response.RootsOptions

/**
 * Asks for the roots options the roots picker offers.
 */
class GetRootsOptionsRequest : DataRequest<RootsOptions>() {

    private val dataType: Class<RootsOptions> = RootsOptions::class.java
    override fun getModelClass(): Class<RootsOptions> = dataType

}
