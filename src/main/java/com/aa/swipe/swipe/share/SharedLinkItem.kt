/*
 * Callback contract for receiving a shared link URI, which may be null.
 */
package com.aa.swipe.swipe.share

import android.net.Uri

interface SharedLinkItem {
    fun sharedLink(uri: Uri?)
}
