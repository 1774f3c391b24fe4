package com.aa.swipe.swiper.model.config

import com.aa.swipe.network.domains.StringEnumSerializer

/**
 * Converts the icon enum through its value string, using getFrom when decoding.
 */
object CallaRoSectionItemIconSerializer : StringEnumSerializer<CallaRoSectionItemIcon>(
    serialName = "CallaRoSectionItemIcon",
    value = CallaRoSectionItemIcon::value,
    getFrom = CallaRoSectionItemIcon.Companion::getFrom,
)
