package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

/**
 * Timer component
 */
@Serializable
data class TimerDto(
    val primary: String? = null,
    val secondary: String? = null,
    @Serializable(with = TimerTemplateDtoSerializer::class)
    val displayTemplate: TimerTemplateDto? = null,
    val endsAt: String? = null,
    @Serializable(with = IconTypeDtoSerializer::class)
    val icon: IconTypeDto? = null,
)
