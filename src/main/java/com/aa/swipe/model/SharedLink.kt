/*
 * Serializable pair of link text and URL, either of which may be null.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
data class SharedLink(val text: String?, val url: String?)
