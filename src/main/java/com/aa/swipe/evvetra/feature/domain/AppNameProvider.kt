/*
 * Abstracts where the feature gets the application's name, as one read-only string.
 */
package com.aa.swipe.evvetra.feature.domain

public interface AppNameProvider {
    public val appName: String
}
