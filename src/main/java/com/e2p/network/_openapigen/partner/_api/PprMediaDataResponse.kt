/*
 * Models a partner media response in which the gender and location values are plain integer codes.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.Serializable

/**
 * Only birthdate may be left out, and it then defaults to null.
 */
@Serializable
data class PprMediaDataResponse @JvmOverloads constructor(
    /**
     * Male / female etc.
     */
    val gender: Int,
    /**
     * Seeking male etc.
     */
    val seekGender: Int,
    val birthdate: String? = null,
    val cityCode: Int,
    val stateCode: Int,
    val countryCode: Int,
)
