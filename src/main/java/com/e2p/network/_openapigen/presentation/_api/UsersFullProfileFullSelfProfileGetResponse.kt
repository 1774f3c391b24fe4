/*
 * The user's own full profile, with identity, age and height, current and hometown place codes,
 * approval status, and community and college ids. It also has gender fields, each typed by an enum
 * from another generated package.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.account._enum.UserProfileApprovalStatus
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import com.e2p.network._openapigen.partner._enum.GenderIdentity
import com.e2p.network._openapigen.profile._enum.GeoType
import kotlinx.serialization.Serializable

/**
 * userId, age, height and heightCm have no defaults, so decoding fails without them. communityIds
 * and collegeIds can be null as well as empty. genderIdentity's enum has no entries, so any code
 * decodes to null.
 */
@Serializable
data class UsersFullProfileFullSelfProfileGetResponse @JvmOverloads constructor(
    val userId: String,
    val id: String? = null,
    val gender: Gender? = null,
    val age: Int,
    val height: Float,
    val heightCm: Float,
    val heightUnit: HeightUnit? = null,
    val cityCode: Int? = null,
    val stateCode: Int? = null,
    val countryCode: Int? = null,
    val postalCode: String? = null,
    val stateShortName: String? = null,
    val geoTypeId: GeoType? = null,
    val hometownCityCode: Int? = null,
    val hometownStateCode: Int? = null,
    val hometownCountryCode: Int? = null,
    val approvalStatus: UserProfileApprovalStatus? = null,
    val communityIds: List<Int>? = null,
    val collegeIds: List<Int>? = null,
    val genderIdentity: GenderIdentity? = null,
)
