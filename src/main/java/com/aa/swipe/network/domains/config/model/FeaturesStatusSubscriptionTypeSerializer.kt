/*
 * Connects the subscription enum to the shared integer-enum serializer: id supplies the integer
 * and getType maps it back, so unknown ids become None.
 */
package com.aa.swipe.network.domains.config.model

import com.aa.swipe.network.domains.IntEnumSerializer

object FeaturesStatusSubscriptionTypeSerializer : IntEnumSerializer<FeaturesStatusSubscriptionType>(
    "FeaturesStatusSubscriptionType",
    FeaturesStatusSubscriptionType::id,
    FeaturesStatusSubscriptionType.Companion::getType,
)
