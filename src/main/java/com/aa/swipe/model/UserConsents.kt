/*
 * Consent flags that can be passed in Android Parcels or serialized, both defaulting to true.
 */
package com.aa.swipe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UserConsents(
    @SerialName("shouldPresentCMP")
    val shouldPresentCmp: Boolean = true,
    @SerialName("canEditCMP")
    val canEditCmp: Boolean = true
) : Parcelable
