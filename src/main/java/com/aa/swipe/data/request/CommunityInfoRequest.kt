/*
 * Parameterless request whose getModelClass returns CommunityInfo, held in a private field, as the
 * model type of its reply.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest
import com.aa.swipe.model.CommunityInfo

/**
 * Request class for getting community info objects
 */

class CommunityInfoRequest : DataRequest<CommunityInfo>() {

    private val dataType: Class<CommunityInfo> = CommunityInfo::class.java

    override fun getModelClass(): Class<CommunityInfo> {
        return dataType
    }
}
