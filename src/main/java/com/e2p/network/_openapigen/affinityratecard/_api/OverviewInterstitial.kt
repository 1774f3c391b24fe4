/*
 * Carries one interstitial summary as an immutable value that kotlinx.serialization can encode and
 * decode, nesting condition, response and variant types; every nullable field defaults to null,
 * while the numeric and boolean fields have no default.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * The generated serializer treats fields with defaults as optional input, so a payload missing
 * partitionRank, disabled, fullScreen, contentBlocks, alwaysShown, neverShown, shownWhenTruncated
 * or moreVariants fails to decode.
 */
@Serializable
public data class OverviewInterstitial @JvmOverloads constructor(
    public val name: String? = null,
    public val document: String? = null,
    public val partition: String? = null,
    public val partitionRank: Int,
    public val disabled: Boolean,
    public val rateCardTypes: List<String>? = null,
    public val offerTypes: List<String>? = null,
    public val layout: String? = null,
    public val fullScreen: Boolean,
    public val title: String? = null,
    public val subtitle: String? = null,
    public val contentBlocks: Int,
    public val alwaysShown: Boolean,
    public val neverShown: Boolean,
    public val shownWhen: List<List<OverviewCondition>>? = null,
    public val shownWhenTruncated: Boolean,
    public val clientRules: List<String>? = null,
    public val preview: InterstitialResponse? = null,
    public val variants: List<OverviewVariant>? = null,
    public val moreVariants: Int,
)
