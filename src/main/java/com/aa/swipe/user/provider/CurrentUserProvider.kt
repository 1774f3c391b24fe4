/*
 * Returns the current user id stored in Constants.prefsUserId.
 */
package com.aa.swipe.user.provider

import com.aa.swipe.util.Constants

class CurrentUserProvider {

    fun getUserId(): String {
        return Constants.prefsUserId
    }
}
