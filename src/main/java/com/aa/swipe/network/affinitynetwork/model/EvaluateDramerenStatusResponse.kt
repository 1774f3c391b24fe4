/*
 * Serializable response holding one flag, active, which defaults to false when absent.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class EvaluateDramerenStatusResponse(val active: Boolean = false)
