package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.StringEnumSerializer

// Unknown types fall back to InAppPurchase
internal object CtaPurchaseFlowDtoSerializer : StringEnumSerializer<CtaPurchaseFlowDto>(
    "CtaPurchaseFlowDto",
    CtaPurchaseFlowDto::type,
    { value -> CtaPurchaseFlowDto.entries.firstOrNull { it.type == value } ?: CtaPurchaseFlowDto.InAppPurchase }
)
