// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, which no registry
// here serves): only the members the app calls. With no Firebase to resolve short links, a link is
// found only in a long dynamic link opened by the intent (its "link" query parameter); otherwise
// the task gives null, as the library does for an intent without a dynamic link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val deepLink = intent?.data?.getQueryParameter("link")?.let { Uri.parse(it) }
        return Tasks.forResult(deepLink?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
