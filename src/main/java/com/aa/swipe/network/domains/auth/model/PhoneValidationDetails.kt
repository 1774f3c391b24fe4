/*
 * Holds optional minimum, maximum and explicit lengths, serializable and Parcelable, each
 * defaulting to null when absent.
 */
package com.aa.swipe.network.domains.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PhoneValidationDetails(
    val minLength: Int? = null,
    val maxLength: Int? = null,
    val explicitLengths: List<Int>? = null,
) : Parcelable
