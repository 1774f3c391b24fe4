package com.e2p.network._openapigen.account._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum: its entries are those its uses and the models' comments
 * name; they travel by name.
 */
@Serializable
enum class CommunicationType {
    Email,
    PushNotification
    ;

    /** The number the domain model keeps for this type, counted from 1 like the API's Int enums. */
    val value: Int get() = ordinal + 1
}
