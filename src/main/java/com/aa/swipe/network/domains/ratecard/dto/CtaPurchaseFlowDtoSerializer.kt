package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.StringEnumSerializer

// Unknown types fall back to InAppPurchase
internal object CtaPurchaseFlowDtoSerializer : StringEnumSerializer<CtaPurchaseFlowDto>(
    serialName = "CtaPurchaseFlowDto",
    name = CtaPurchaseFlowDto::type,
    parse = { value -> CtaPurchaseFlowDto.entries.firstOrNull { it.type == value } ?: CtaPurchaseFlowDto.InAppPurchase }
)
