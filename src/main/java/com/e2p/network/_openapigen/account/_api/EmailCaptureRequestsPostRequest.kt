package com.e2p.network._openapigen.account._api

/**
 * Defines the email capture request.
 */
@kotlinx.serialization.Serializable
public data class EmailCaptureRequestsPostRequest @JvmOverloads constructor(
    /**
     * The e-mail address to save for the e-mail capture..\"/&gt;.
     */
    val email: kotlin.String? = null,
)
