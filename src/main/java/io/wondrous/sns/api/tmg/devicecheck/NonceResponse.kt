/*
 * Carries the nonce string read from a response's JSON "nonce" field.
 */
package io.wondrous.sns.api.tmg.devicecheck

import com.google.gson.annotations.SerializedName

data class NonceResponse(@SerializedName("nonce") val nonce: String)
