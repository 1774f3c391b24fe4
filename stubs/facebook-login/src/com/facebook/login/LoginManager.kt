// Stand-in for the Facebook Login SDK's LoginManager (com.facebook.android:facebook-login, which no
// registry here serves): only what the app calls on sign-out. There is no Facebook session on this
// host, so logging out has nothing to clear.
package com.facebook.login

class LoginManager private constructor() {
    fun logOut() {}

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
