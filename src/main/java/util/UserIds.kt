package util

import io.wondrous.sns.data.model.TmgUserId

/**
 * Converts between a network's own user id and the live module's user id ("network:user:id",
 * the key string of [TmgUserId]).
 */
object UserIds {

    @JvmStatic
    fun getTmgUserId(networkUserId: String, network: String): String = TmgUserId(network, networkUserId).toKeyString()

    /** The network's own id inside a live user id; an id of another form is returned as it is. */
    @JvmStatic
    fun getNetworkUserId(tmgUserId: String): String = TmgUserId.from(tmgUserId)?.id ?: tmgUserId
}
