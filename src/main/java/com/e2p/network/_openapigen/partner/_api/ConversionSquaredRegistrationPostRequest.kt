/*
 * Holds the body of a registration post request as a kotlinx.serialization data class. Only
 * siteCode must be given, and every other field defaults to null, so a caller fills in just the
 * values it has.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.partner._enum.GenderIdentity
import com.e2p.network._openapigen.partner._enum.SeekGender
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ConversionSquaredRegistrationPostRequest @JvmOverloads constructor(
	val siteCode: Int,
	val urlCode: Int? = null,
	val firstName: String? = null,
	val password: String? = null,
	val email: String? = null,
	@Serializable(with = InstantSerializer::class)
	val birthDate: Instant? = null,
	val gender: Gender? = null,
	val seekGender: SeekGender? = null,
	val genderIdentity: GenderIdentity? = null,
	val postalCode: String? = null,
	val countryCode: Int? = null,
	val stateCode: Int? = null,
	val cityCode: Int? = null,
	val bannerId: Int? = null,
	val trackingId: Int? = null,
	val cpvList: List<String>? = null,
	val seekLAge: Int? = null,
	val seekUAge: Int? = null,
	val seekSearchDistance: Int? = null,
)
