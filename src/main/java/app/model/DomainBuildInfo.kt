/*
 * Holds one build fact: whether the build is a debug variant.
 */
package app.model

data class DomainBuildInfo(
    val isDebugVariant: Boolean,
)
