/*
 * Holds a single partnership type string; kotlinx-serializable, required when decoding.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable data class Partnership(val type: String)
