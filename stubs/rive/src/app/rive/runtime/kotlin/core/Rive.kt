// Stand-in for app.rive:rive-android: the registry serves only 11.10.0, which would lift Compose,
// core and lifecycle past what the build takes. Rive.init, which SwipeApplication calls at start,
// records the default renderer; there is no native Rive engine on this host.
package app.rive.runtime.kotlin.core

import android.content.Context

enum class RendererType { Skia, Rive, Canvas }

object Rive {
    var defaultRendererType: RendererType = RendererType.Rive
        private set

    fun init(context: Context, defaultRenderer: RendererType = RendererType.Rive) {
        defaultRendererType = defaultRenderer
    }
}
