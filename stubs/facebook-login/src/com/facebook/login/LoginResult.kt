// Stand-in for the Facebook Login SDK's LoginResult (com.facebook.android:facebook-login, which no
// registry here serves).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken?)
