package cache

import android.content.Context

/**
 * The signed-in user's small key/value cache (the auth token and the like), kept in the app's
 * private preferences so it outlives the process; clear() empties it on logout.
 */
class UserCache(context: Context) {
    private val prefs = context.getSharedPreferences("user_cache", Context.MODE_PRIVATE)

    operator fun get(key: String): String? = prefs.getString(key, null)

    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
