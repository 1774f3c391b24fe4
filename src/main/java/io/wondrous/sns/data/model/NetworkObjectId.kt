/*
 * Base for network-scoped identifiers that turn into a network:type:id key and parse that key back
 * through a factory the caller supplies.
 */
package io.wondrous.sns.data.model

import android.os.Parcelable
import androidx.annotation.Size
import java.io.Serializable

abstract class NetworkObjectId(
    @Size(min = 1)
    open val network: String,
    @Size(min = 1)
    open val id: String,
    @Size(min = 1)
    private val type: String
) : Parcelable, Serializable {

    fun toKeyString(): String = "$network:$type:$id"

    override fun toString(): String = toKeyString()

    companion object {

        @JvmStatic
        fun <T> parse(value: String?, type: String, factory: (String, String) -> T): T? {
            value ?: return null
            // Splits on the type between colons, so "net:user:42" with type "user" gives [net,
            // 42]; a missing or repeated ":user:" yields null.
            val list = value.split(":$type:")
            if (list.size != 2) {
                return null
            }
            val (network, id) = list
            if (network.isBlank() || id.isBlank()) {
                return null
            }
            return factory(network, id)
        }
    }
}
