/*
 * Ties CallaRoSectionItemType to StringEnumSerializer, using value for encoding and getFrom, with
 * its Attribute fallback, for decoding.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.network.domains.StringEnumSerializer

object CallaRoSectionItemTypeSerializer : StringEnumSerializer<CallaRoSectionItemType>(
    serialName = "CallaRoSectionItemType",
    toValue = CallaRoSectionItemType::value,
    fromValue = CallaRoSectionItemType.Companion::getFrom,
)
