// Stand-in for the Facebook core SDK's CallbackManager (com.facebook.android:facebook-core, which no
// registry here serves). No Facebook activity runs on this host, so no activity result is ever the
// SDK's: none is handled.
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
        }
    }
}
