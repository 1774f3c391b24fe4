/*
 * Hands out a KeyServiceClient bound to the given context as the KeyService.
 */
package keyservice

import android.content.Context
import client.KeyServiceClient

object KeyServiceFactory {
    @JvmStatic
    fun create(context: Context): KeyService =
        KeyServiceClient(context)
}
