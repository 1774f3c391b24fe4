/*
 * Answers synchronously whether a single feature is switched on.
 */
package app.repository

interface FeatureFlag {
    fun isEnabled(): Boolean
}
