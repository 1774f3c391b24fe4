/*
 * Serializable response holding required, non-null general and sensitive factor groups.
 */
package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.Serializable

@Serializable
data class TransferDecisionFactorsResponseDto(
    val general: GeneralDto,
    val sensitive: SensitiveDto,
)
