/*
 * Ties CallaRoSectionItemIcon to StringEnumSerializer, converting each entry to its value string
 * and back through the companion's getFrom.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.network.domains.StringEnumSerializer

object CallaRoSectionItemIconSerializer : StringEnumSerializer<CallaRoSectionItemIcon>(
    serialName = "CallaRoSectionItemIcon",
    toValue = CallaRoSectionItemIcon::value,
    fromValue = CallaRoSectionItemIcon.Companion::getFrom,
)
