package app.work.runtime

import android.content.Context

/** The application context, for work scheduled outside any screen. */
class AppContextProvider private constructor(val appContext: Context) {
    companion object {
        fun from(context: Context): AppContextProvider = AppContextProvider(context.applicationContext)
    }
}
