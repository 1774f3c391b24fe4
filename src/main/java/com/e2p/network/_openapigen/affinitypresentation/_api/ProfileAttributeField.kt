package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AppUseModes
import com.e2p.network._openapigen.affinitypresentation._enum.MeasurementSystem
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeEditMode
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeInputType
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeOptionSortMode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ProfileAttributeField
 *
 * @param id Attribute id
 * @param text Attr label text
 * @param displayOrder Display order
 * @param minAllowed Minimum number of options allowed
 * @param maxAllowed Maximum number of options allowed
 * @param showOnNonMutual Whether attr should be shown on non-mutual profiles
 * @param isSeekable Whether attr is seekable
 * @param profileRecovery Whether attr is used in profile recovery
 * @param isPublicVisible Whether attr is publicly visible
 * @param hasImageUrls Whether attribute has image URLs
 * @param optionSortMode Attribute option sort mode
 * @param inputType Attribute input type
 * @param options List of attribute options
 * @param isShowOnProfileUserEditable Whether attr can be edited
 * @param supportedAppUseModes A list of supported app use modes.
 * @param isDealbreaker Whether attribute is deal breaker
 * @param hasAccess Does user have access to this attribute.
 * @param isPaidAttribute Whether attribute is paid
 */
@Serializable

data class ProfileAttributeField @JvmOverloads constructor(

    /* Attribute id */
    @SerialName(value = "id") val id: kotlin.Int,

    /* Attr label text */
    @SerialName(value = "text") val text: kotlin.String? = null,

    @SerialName(value = "category") val category: ProfileAttributeCategory? = null,

    /* Display order */
    @SerialName(value = "displayOrder") val displayOrder: kotlin.Int,

    /* Minimum number of options allowed */
    @SerialName(value = "minAllowed") val minAllowed: kotlin.Int? = null,

    /* Maximum number of options allowed */
    @SerialName(value = "maxAllowed") val maxAllowed: kotlin.Int? = null,

    /* Whether attr should be shown on non-mutual profiles */
    @SerialName(value = "showOnNonMutual") val showOnNonMutual: kotlin.Boolean,

    /* Whether attr is seekable */
    @SerialName(value = "isSeekable") val isSeekable: kotlin.Boolean,

    /* Whether attr is used in profile recovery */
    @SerialName(value = "profileRecovery") val profileRecovery: kotlin.Boolean,

    /* Whether attr is publicly visible */
    @SerialName(value = "isPublicVisible") val isPublicVisible: kotlin.Boolean? = null,

    /* Whether attribute has image URLs */
    @SerialName(value = "hasImageUrls") val hasImageUrls: kotlin.Boolean? = null,

    @SerialName(value = "measurementSystem") val measurementSystem: MeasurementSystem? = null,

    @SerialName(value = "editMode") val editMode: ProfileAttributeEditMode? = null,

    /* Attribute option sort mode */
    @SerialName(value = "optionSortMode") val optionSortMode: ProfileAttributeOptionSortMode? = null,

    /* Attribute input type */
    @SerialName(value = "inputType") val inputType: ProfileAttributeInputType? = null,

    /* List of attribute options */
    @SerialName(value = "options") val options: kotlin.collections.List<ProfileAttributeOption>? = null,

    /* Whether attr can be edited */
    @SerialName(value = "isShowOnProfileUserEditable") val isShowOnProfileUserEditable: kotlin.Boolean,

    @SerialName(value = "icons") val icons: kotlin.collections.List<kotlin.String>? = null,

    @SerialName(value = "dependsOn") val dependsOn: kotlin.collections.List<ProfileAttributeId?>? = null,

    /* A list of supported app use modes. */
    @SerialName(value = "supportedAppUseModes") val supportedAppUseModes: kotlin.collections.List<AppUseModes?>? = null,

    /* Whether attribute is deal breaker */
    @SerialName(value = "isDealbreaker") val isDealbreaker: kotlin.Boolean? = null,

    @SerialName(value = "children") val children: kotlin.collections.List<ProfileAttributeFieldChildAttribute>? = null,

    @SerialName(value = "canBeDealBreaker") val canBeDealBreaker: kotlin.Boolean? = null,

    /* Does user have access to this attribute. */
    @SerialName(value = "hasAccess") val hasAccess: kotlin.Boolean,

    /* Whether attribute is paid */
    @SerialName(value = "isPaidAttribute") val isPaidAttribute: kotlin.Boolean

) {

}
