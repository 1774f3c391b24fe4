/*
 * Wraps a connection type string. The empty companion lets extension functions be attached to
 * SnsConnection itself.
 */
package io.wondrous.sns.data.model

data class SnsConnection(
    val type: String
) {
    companion object
}
