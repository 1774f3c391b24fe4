package components

import android.content.Context
import io.wondrous.sns.SnsLive
import io.wondrous.sns.di.SnsLiveComponent

/**
 * Finds the live module's component graph from any context: the application provides the SnsLive it
 * built (SnsLive.Provider), and its live component is the graph the module's screens inject from.
 */
object ComponentLocator {

    @JvmStatic
    fun from(context: Context): SnsLiveComponent {
        val provider = context.applicationContext as? SnsLive.Provider
            ?: throw IllegalStateException("The application must implement SnsLive.Provider")
        return provider.provideSnsLive().liveComponent
    }

    /** The same graph as [from]; callers name the lookup differently. */
    @JvmStatic
    fun get(context: Context): SnsLiveComponent = from(context)

    @JvmStatic
    fun getComponent(context: Context): SnsLiveComponent = from(context)

    @JvmStatic
    fun locate(context: Context): SnsLiveComponent = from(context)
}
