/*
 * Abstraction for obtaining the Application from a Context.
 */
package app.lifecycle

import android.app.Application
import android.content.Context

interface ApplicationResolver {
    fun toApplication(context: Context): Application
}
