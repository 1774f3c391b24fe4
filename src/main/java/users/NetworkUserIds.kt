package users

import util.UserIds
import java.security.MessageDigest

/**
 * Ids of network users as the live module's economy knows them (no file held it; written from its
 * callers): the MD5, in lowercase hex, of the user's live id ("network:user:id").
 */
object NetworkUserIds {

    @JvmStatic
    fun md5(networkUserId: String, network: String): String =
        MessageDigest.getInstance("MD5").digest(UserIds.getTmgUserId(networkUserId, network).toByteArray())
            .joinToString("") { "%02x".format(it) }
}
