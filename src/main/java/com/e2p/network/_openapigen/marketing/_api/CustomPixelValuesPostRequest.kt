package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * Request body for posting custom pixel values; every value is optional and left out when null.
 */
@Serializable
public data class CustomPixelValuesPostRequest @JvmOverloads constructor(
    public val cpV1: String? = null,
    public val cpV2: String? = null,
    public val cpV3: String? = null,
    public val cpV4: String? = null,
    public val cpV5: String? = null,
    public val cpV6: String? = null,
    public val cpV7: String? = null,
    public val cpV8: String? = null,
    public val cpV9: String? = null,
    public val cpV10: String? = null,
)
