package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.Gender
import com.e2p.network._openapigen.account._enum.GenderIdentity
import com.e2p.network._openapigen.account._enum.SeekGender
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Body of POST accounts (registration), with the fields OnboardingMapper fills. user and invite are
 * always sent as null, so they are typed loosely.
 */
@Serializable
data class AccountsPostRequest @JvmOverloads constructor(
    val urlCode: Int? = null,
    val firstName: String? = null,
    val password: String? = null,
    val email: String? = null,
    @Serializable(with = InstantSerializer::class)
    val birthDate: Instant? = null,
    @Serializable(with = Gender.Serializer::class)
    val gender: Gender? = null,
    @Serializable(with = SeekGender.Serializer::class)
    val seeking: SeekGender? = null,
    @Serializable(with = GenderIdentity.Serializer::class)
    val genderIdentity: GenderIdentity? = null,
    val postalCode: String? = null,
    val countryCode: Int? = null,
    val stateCode: Int? = null,
    val cityCode: Int? = null,
    val bannerId: Int? = null,
    val siteUrlCode: Int? = null,
    val aggregationId: String? = null,
    val timezoneOffset: Int? = null,
    val deviceCheckToken: String? = null,
    val phoneNumber: String? = null,
    val phoneNumberCountryCode: String? = null,
    val user: String? = null,
    val invite: String? = null,
)
