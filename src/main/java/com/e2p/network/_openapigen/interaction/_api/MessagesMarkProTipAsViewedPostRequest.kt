/*
 * Body sent by postMessagesMarkprotipasviewed: a required userId and an optional items list that
 * defaults to null.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class MessagesMarkProTipAsViewedPostRequest @JvmOverloads constructor(
    val userId: String,
    val items: List<ProTip>? = null,
)
