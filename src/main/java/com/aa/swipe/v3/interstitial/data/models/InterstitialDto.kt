/*
 * Holds one interstitial's decoded fields; each is nullable and defaults to null, so absent keys
 * decode to null, and displayTemplate is read through DisplayTemplateDtoSerializer.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable
data class InterstitialDto(
    val description: String? = null,
    @Serializable(with = DisplayTemplateDtoSerializer::class)
    val displayTemplate: DisplayTemplateDto? = null,
    val siteCode: Int? = null,
    val clientConditions: ClientConditionsDto? = null,
    val fullScreen: Boolean? = null,
    val background: BackgroundDto? = null,
    val title: TitleDto? = null,
    val content: List<InterstitialContentDto>? = null
) {
    /**
     * An empty companion lets extension functions be declared on InterstitialDto.Companion.
     */
    companion object
}
