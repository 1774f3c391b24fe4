// Stand-in for Google's firebase-analytics (not served by the registry): the user-property and
// event calls the app makes; properties are kept in memory, events dropped (no measurement is sent anywhere).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    val userProperties: MutableMap<String, String> = LinkedHashMap()

    /** A null value removes the property, as in the library. */
    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    /** Accepted and dropped: the stand-in sends no measurement. */
    fun logEvent(name: String, params: Bundle?) = Unit

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

/** The library's Firebase.analytics accessor. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(com.google.firebase.FirebaseApp.getInstance().applicationContext)
