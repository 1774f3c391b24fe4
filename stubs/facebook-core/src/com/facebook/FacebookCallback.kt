// Stand-in for the Facebook core SDK's FacebookCallback (com.facebook.android:facebook-core, which
// no registry here serves): the result of a Facebook operation such as a login.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}
