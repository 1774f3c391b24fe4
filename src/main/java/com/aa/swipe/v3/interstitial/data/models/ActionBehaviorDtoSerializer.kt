package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.StringEnumSerializer

/**
 * Serializes an [ActionBehaviorDto] as its type string and reads it back through
 * [ActionBehaviorDto.Companion.fromType].
 */
object ActionBehaviorDtoSerializer :
    StringEnumSerializer<ActionBehaviorDto>(
        "ActionBehaviorDto",
        ActionBehaviorDto::type,
        ActionBehaviorDto.Companion::fromType,
    )
