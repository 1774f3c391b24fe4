package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

/**
 * Parses with fromTemplate, which maps unknown names to CustomIcon rather than failing.
 */
object IconTypeDtoSerializer :
    StringEnumSerializer<IconTypeDto>(
        name = "IconTypeDto",
        type = IconTypeDto::type,
        parseFn = IconTypeDto.Companion::fromTemplate,
    )
