/*
 * Holds a reward's action, readable from JSON and storable in a Bundle; every field is nullable
 * and defaults to null when its key is absent.
 */
package com.aa.swipe.network.domains.streaks.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RewardAction(
    val actionType: RewardActionType? = null,

    val url: String? = null,
    val analyticEvent: String? = null,
) : Parcelable
