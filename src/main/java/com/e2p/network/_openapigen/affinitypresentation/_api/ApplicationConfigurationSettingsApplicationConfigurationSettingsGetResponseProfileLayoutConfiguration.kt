/*
 * Holds profile layout settings decoded from a response with kotlinx.serialization, where each
 * property is read from the key named in its SerialName.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.Field
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so input without id fails to decode, while any other absent key becomes
 * null; the three enum lists may hold null elements, but sections may not.
 */
@Serializable
data class ApplicationConfigurationSettingsApplicationConfigurationSettingsGetResponseProfileLayoutConfiguration @JvmOverloads constructor(
    @SerialName("fields") val fields: List<Field?>? = null,
    @SerialName("attributes") val attributes: List<ProfileAttributeId?>? = null,
    @SerialName("suppressedAttributes") val suppressedAttributes: List<ProfileAttributeId?>? = null,
    @SerialName("sections") val sections: List<ProfileLayoutSection>? = null,
    @SerialName("minRequiredToDisplay") val minRequiredToDisplay: Int? = null,
    @SerialName("maxToDisplay") val maxToDisplay: Int? = null,
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String? = null,
)
