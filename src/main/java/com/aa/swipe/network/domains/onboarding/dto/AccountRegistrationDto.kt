/*
 * Defines the account registration payload for kotlinx.serialization. The file-level
 * UseSerializers routes both Gender properties, gender and seeking, through GenderSerializer.
 * Every property has a default (null, Gender.UNDEFINED or 0), so a partly filled instance can
 * still be built and serialized.
 */
@file:UseSerializers(GenderSerializer::class)

package com.aa.swipe.network.domains.onboarding.dto

import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.GenderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Only firstName, email and birthday are var and can change after construction. SerialName makes
 * birthday, seeking, postal and phoneNumberCountryCode use different keys on the wire.
 */
@Serializable
data class AccountRegistrationDto(
    val urlCode: Int? = null,
    var firstName: String? = null,
    val password: String? = null,
    var email: String? = null,
    @SerialName("birthDate")
    var birthday: String? = null,
    val gender: Gender = Gender.UNDEFINED,
    @SerialName("seekGender")
    val seeking: Gender = Gender.UNDEFINED,
    val genderIdentity: Int? = null,
    @SerialName("postalCode")
    val postal: String? = null,
    val countryCode: Int? = null,
    val stateCode: Byte? = null,
    val cityCode: Int? = null,
    val bannerId: String? = null,
    val trackingId: String? = null,
    val sourceId: String? = null,
    val timezoneOffset: Int = 0,
    val deviceCheckToken: String? = null,
    val phoneNumber: String? = null,
    @SerialName("phoneCountryCode")
    val phoneNumberCountryCode: Int? = null,
)
