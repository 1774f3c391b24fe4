/*
 * Reads the app's name from the package manager's label for the context's application info,
 * recomputing it on every access.
 */
package com.aa.swipe.evvetra.feature.domain

import android.content.Context

public class AppNameProviderImpl(
    private val context: Context,
) : AppNameProvider {
    override val appName: String
        get() = context
            .packageManager
            .getApplicationLabel(context.applicationInfo)
            .toString()
}
