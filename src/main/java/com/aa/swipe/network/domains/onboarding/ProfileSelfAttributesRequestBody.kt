/*
 * Request body pairing an attribute type with an optional answer list, encoded by
 * kotlinx.serialization through custom enum serializers.
 */
package com.aa.swipe.network.domains.onboarding

import app.network.json.ApiEnum
import com.aa.swipe.network.domains.ApiEnumerationInterfaceSerializer
import com.aa.swipe.network.domains.ApiEnumerationListSerializer
import kotlinx.serialization.Serializable

/**
 * Unlike the seek body, answers here may be null and there is no weight field.
 */
@Serializable
data class ProfileSelfAttributesRequestBody(
    @Serializable(with = ApiEnumerationInterfaceSerializer::class)
    val attributeType: ApiEnum,
    @Serializable(with = ApiEnumerationListSerializer::class)
    val answers: List<ApiEnum>?
) : java.io.Serializable {
    companion object
}
