/*
 * Describes one self-essay configuration item from a profile API response, decoded from JSON with
 * kotlinx.serialization, each property bound to the key of the same name.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.EssayType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelfEssayConfigsV2GetResponseItem @JvmOverloads constructor(

    @SerialName("id")
    val id : Int,

    @SerialName("essayType")
    val essayType : EssayType? = null,

    @SerialName("title")
    val title : String? = null,

    @SerialName("imageUrlSmall")
    val imageUrlSmall : String? = null,

    @SerialName("imageUrlMedium")
    val imageUrlMedium : String? = null,

    @SerialName("imageUrlSmallBlackAndWhite")
    val imageUrlSmallBlackAndWhite : String? = null,

    @SerialName("availableForEdit")
    val availableForEdit : Boolean,

    @SerialName("maxEssaysAllowed")
    val maxEssaysAllowed : Int,

    @SerialName("interstitial")
    val interstitial : Interstitial? = null,

    @SerialName("essays")
    val essays : List<Essay>? = null,

    @SerialName("accessibility")
    val accessibility : SelfEssayConfigsGetResponseItemAccessibility? = null

)
