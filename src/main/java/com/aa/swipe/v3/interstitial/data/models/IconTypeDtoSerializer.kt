package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

/**
 * Binds IconTypeDto to StringEnumSerializer using its type getter and fromTemplate.
 */
object IconTypeDtoSerializer :
    StringEnumSerializer<IconTypeDto>(
        "IconTypeDto",
        IconTypeDto::type,
        IconTypeDto.Companion::fromTemplate,
    )
