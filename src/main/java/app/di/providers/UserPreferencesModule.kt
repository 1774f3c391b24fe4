/*
 * Builds AppPreferences from a Context and the SessionStore, returning a new instance on each
 * call.
 */
package app.di.providers

import android.content.Context
import com.elvodex.network.id.SessionStore
import com.aa.swipe.util.AppPreferences

object UserPreferencesModule {
    fun provideUserPreferences(
        context: Context,
        userIdProvider: SessionStore,
    ): AppPreferences {
        return AppPreferences(context, userIdProvider)
    }
}
