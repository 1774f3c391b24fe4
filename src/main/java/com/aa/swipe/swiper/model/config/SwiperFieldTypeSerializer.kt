/*
 * Gives ApiEnumerationSerializer SwiperFieldType's fromValue, so unknown integers decode to Essay.
 */
package com.aa.swipe.swiper.model.config

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object SwiperFieldTypeSerializer : ApiEnumerationSerializer<SwiperFieldType>(
    serialName = "SwiperFieldType",
    fromValue = SwiperFieldType.Companion::fromValue,
)
