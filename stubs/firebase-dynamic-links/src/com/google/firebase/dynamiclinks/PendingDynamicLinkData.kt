// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (see FirebaseDynamicLinks.kt): the
// deep link a dynamic link carried.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(private val link: Uri?) {
    fun getLink(): Uri? = link
}
