/*
 * Self profile with an optional height and genderReductive, both null unless set; genderReductive
 * uses the discoverv3 Gender enum.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
data class SalamsSelfProfile @JvmOverloads constructor(
    val height: Int? = null,
    val genderReductive: Gender? = null,
)
