package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A quick summary of user details for affinity partner
 *
 * @param email The email of the user
 * @param dateOfBirth The date of birth of the user
 * @param firstName The first name of the user
 * @param selfGender The gender of the user
 * @param seekGender The gender the user seeking
 * @param heightInInches  Height of the user in inches
 * @param essays A list of essays of the user
 * @param photoUrls  A list of image urls of the user
 * @param attributes A list of attributes of the user
 * @param location The location of the user
 */

@Serializable
data class AffinityUserSummary @JvmOverloads constructor(

    @SerialName(value = "email")
    val email: String? = null,

    @SerialName(value = "dateOfBirth")
    val dateOfBirth: String? = null,

    @SerialName(value = "firstName")
    val firstName: String? = null,

    @SerialName(value = "selfGender")
    val selfGender: Gender? = null,

    @SerialName(value = "seekGender")
    val seekGender: SeekGender? = null,

    @SerialName(value = "heightInInches")
    val heightInInches: Float,

    @SerialName(value = "essays")
    val essays: List<UsersFullProfileSelfEssaysGetResponseItem>? = null,

    @SerialName(value = "photoUrls")
    val photoUrls: List<String>? = null,

    @SerialName(value = "attributes")
    val attributes: List<UsersFullProfileSelfAttributesGetResponseItem>? = null,

    @SerialName(value = "location")
    val location: Location? = null

)
