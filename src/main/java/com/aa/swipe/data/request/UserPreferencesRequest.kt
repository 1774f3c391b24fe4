/*
 * A field-less DataRequest whose getModelClass names UserPreferences as the reply type.
 */
package com.aa.swipe.data.request

import com.aa.swipe.data.DataRequest

class UserPreferencesRequest : DataRequest<UserPreferences>() {
    private val dataType: Class<UserPreferences> = UserPreferences::class.java
    override fun getModelClass(): Class<UserPreferences> = dataType
}
