/*
 * Holds one interstitial as a serializable value, combining its description, display template,
 * site code, client conditions, background, title and list of content blocks.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.InterstitialDisplayTemplate
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, siteCode and fullScreen have no defaults, so decoding fails when
 * either is missing, while every other property falls back to null.
 */
@Serializable
public data class InterstitialResponse @JvmOverloads constructor(
    /**
     * Description du contenu Interstitial.
     */
    public val description: String? = null,
    /**
     * Nom du template l'Interstitial.
     */
    public val displayTemplate: InterstitialDisplayTemplate? = null,
    public val siteCode: Int,
    public val clientConditions: ClientConditionResponse? = null,
    public val fullScreen: Boolean,
    public val background: BackgroundResponse? = null,
    public val title: InterstitialTitleResponse? = null,
    public val content: List<InterstitialContentResponse>? = null,
)
