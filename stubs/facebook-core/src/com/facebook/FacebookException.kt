// Stand-in for the Facebook core SDK's FacebookException (com.facebook.android:facebook-core, which
// no registry here serves).
package com.facebook

open class FacebookException(message: String? = null) : RuntimeException(message)
