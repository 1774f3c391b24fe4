package io.wondrous.sns.data.model

import android.os.Parcelable
import androidx.annotation.Size
import java.io.Serializable

abstract class NetworkObjectId(
    @Size(min = 1)
    private val network: String,
    @Size(min = 1)
    private val id: String,
    @Size(min = 1)
    private val type: String
) : Parcelable, Serializable {

    open fun getId() = id

    open fun getNetwork() = network

    /**
     * Same "network:type:id" layout that parse splits, so output from one type round-trips through
     * parse with that type.
     */
    fun toKeyString(): String = "${getNetwork()}:$type:${getId()}"

    override fun toString(): String = toKeyString()

    companion object {

        @JvmStatic
        fun <T> String?.parse(type: String, factory: (String, String) -> T): T? {
            this ?: return null
            val list = this.split(":$type:")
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
