/*
 * Factory functions that create new settings, interceptor and context holders. Only the context
 * provider comes back pre-filled, because createContextProvider attaches the given Context before
 * returning it.
 */
package app.component

import android.content.Context

abstract class ConsentComponents {

    companion object Factory {

        fun createContextProvider(context: Context): ContextProvider {
            val provider = ContextProviderImpl()
            provider.attachContext(context)
            return provider
        }

        fun createSettings(): ConsentSettings = ConsentSettingsImpl()

        fun createInterceptors(): InterceptorRegistry = InterceptorRegistryImpl()
    }
}
