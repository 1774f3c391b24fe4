package com.aa.swipe.util

import android.content.Context
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.launch

/**
 * Util to initialize FirebaseApp on a background thread (IO)
 */
object FirebaseInitUtil {

    fun init(context: Context, scopeManager: CoroutineScopeManager) {
        // Returns immediately; Firebase is not initialized until this IO coroutine has run.
        scopeManager.io.launch {
            FirebaseApp.n(context)
        }
    }
}
