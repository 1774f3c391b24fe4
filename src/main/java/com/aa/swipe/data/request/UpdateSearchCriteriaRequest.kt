package com.aa.swipe.data.request

import base.Asset
import app.model.base.DataTypeHolder
import com.aa.swipe.model.SearchCriteria
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class UpdateSearchCriteriaRequest(val searchCriteria: SearchCriteria) : DataTypeHolder<Asset>(){

    /**
     * Kept out of the serialized form; kotlinx Transient requires this default value.
     */
    @Transient
    override val dataType: Class<Asset> = Asset::class.java
}
