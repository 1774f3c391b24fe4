/*
 * Keeps only the application context in a volatile field, and reports NoContext until
 * attachContext has been called.
 */
package app.component

import android.content.Context

internal class ContextProviderImpl : ContextProvider {

    @Volatile
    private var appContext: Context? = null

    override fun getContextState(): ContextProvider.ContextState {
        return appContext?.let { context ->
            ContextProvider.ContextState.WithContext(context)
        } ?: ContextProvider.ContextState.NoContext
    }

    fun attachContext(context: Context) {
        // Storing applicationContext rather than the given Context avoids keeping an Activity
        // alive past its lifetime.
        appContext = context.applicationContext
    }
}
