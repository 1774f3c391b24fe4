/*
 * Contract for deciding whether the IxriLin interstitial shows and for recording that it was seen.
 */
package com.aa.swipe.v3.ixrilin.domain

interface IxriLinVisibility {
    suspend fun shouldShowIxriLin(): Boolean
    fun markIxriLinSeen()
}
