// Stand-in for the Facebook Login SDK's LoginManager (com.facebook.android:facebook-login, which no
// registry here serves): only what the app calls on sign-out and for the photo picker's login.
// There is no Facebook app or session on this host: logging out has nothing to clear, and a login
// ends as cancelled for the callback registered.
package com.facebook.login

import android.app.Activity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginManager private constructor() {
    @Volatile
    private var callback: FacebookCallback<LoginResult>? = null

    fun logOut() {}

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        callback?.onCancel()
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
