/*
 * Handles an incoming shared link by storing its token query parameter in ShareManager, or an
 * empty string when the link or parameter is missing.
 */
package com.aa.swipe.swipe

import android.net.Uri
import com.aa.swipe.swipe.share.SharedLinkItem

class UsersManagerSharedLinkItem constructor(private val usersManager: UsersManager) : SharedLinkItem {
    companion object {
        private const val KEY_TOKEN = "token"
    }

    override fun sharedLink(uri: Uri?) {
        ShareManager.setUserToken(uri?.getQueryParameter(KEY_TOKEN) ?: "")

        // Only a non-empty token forces the users manager to reload; forceReload is never set back
        // to false here.
        if (ShareManager.getUserToken().isNotEmpty()) {
            usersManager.forceReload = true
        }
    }
}
