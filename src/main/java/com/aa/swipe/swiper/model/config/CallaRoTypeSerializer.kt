/*
 * Ties CallaRoType to StringEnumSerializer, writing value and reading through getFrom, so
 * unrecognized strings decode to Unknown.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.network.domains.StringEnumSerializer

object CallaRoTypeSerializer : StringEnumSerializer<CallaRoType>(
    serialName = "CallaRoType",
    toValue = CallaRoType::value,
    fromValue = CallaRoType.Companion::getFrom,
)
