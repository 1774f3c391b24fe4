/*
 * Serializable holder for one optional count, totalUnactivatedCount, which stays null when the
 * JSON key is absent.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class ProfilePresentationSuperLikePurchaseStatus @JvmOverloads constructor(

    @SerialName(value = "totalUnactivatedCount")
    val `totalUnactivatedCount`: kotlin.Int? = null

)
