/*
 * Defines the kotlinx-serialized body that TrackRegistrationupdateApi posts to
 * /api/track/registrationupdate, carrying gender, sought gender, identity ids and location codes
 * and names.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.account._enum.SeekGender

import kotlinx.serialization.Serializable

@Serializable
data class TrackRegistrationUpdatePostRequest @JvmOverloads constructor(
    val gender: Gender? = null,
    val seekGender: SeekGender? = null,
    val genderIdentities: List<Int>? = null,
    val countryCode: Int? = null,
    val stateCode: Int? = null,
    val cityCode: Int? = null,
    val postalCode: String? = null,
    val stateName: String? = null,
    val cityName: String? = null,
    val countryName: String? = null,
)
