/*
 * Encodes ProfileBadgeType as its integer value and decodes unknown codes to None.
 */
package com.aa.swipe.model

import com.aa.swipe.network.domains.IntEnumSerializer

object ProfileBadgeTypeSerializer : IntEnumSerializer<ProfileBadgeType>(
    "ProfileBadgeType",
    ProfileBadgeType::value,
    { ProfileBadgeType.fromValue(it) }
)
