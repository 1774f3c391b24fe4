package com.aa.swipe.dynamicurls.model

import com.aa.swipe.network.domains.config.model.DynamicUrls
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The dynamic-URLs endpoint's answer: the URL settings, as the configuration settings carry them. */
@Serializable
data class DynamicUrlsResponse(
    @SerialName("urlSettings")
    val dynamicUrls: DynamicUrls? = null,
)
