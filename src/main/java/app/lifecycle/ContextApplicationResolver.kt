/*
 * Resolves the Application by casting the Context, failing for other Context types.
 */
package app.lifecycle

import android.app.Application
import android.content.Context

class ContextApplicationResolver : ApplicationResolver {
    override fun toApplication(context: Context): Application {
        return context as Application
    }
}
