/*
 * Request body pairing an attribute type with a list of answers and an integer weight, encoded by
 * kotlinx.serialization through custom enum serializers.
 */
package com.aa.swipe.network.domains.onboarding

import app.network.json.ApiEnum
import com.aa.swipe.network.domains.ApiEnumerationInterfaceSerializer
import com.aa.swipe.network.domains.ApiEnumerationListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSeekAttributesRequestBody(
    @Serializable(with = ApiEnumerationInterfaceSerializer::class)
    val attributeType: ApiEnum,
    @Serializable(with = ApiEnumerationListSerializer::class)
    val answers: List<ApiEnum>,
    val weight: Int
) : java.io.Serializable {
    /**
     * Empty companion object, which gives companion extension functions a receiver.
     */
    companion object
}
