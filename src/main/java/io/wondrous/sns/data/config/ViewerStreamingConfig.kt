package io.wondrous.sns.data.config

/**
 * Configuration to determine video profile and guidelines
 */
data class ViewerStreamingConfig(
    val videoProfile: String,
    val isGuidelinesEnabled: Boolean
) {

    /**
     * This empty companion lets extension functions be declared on
     * ViewerStreamingConfig.Companion.
     */
    companion object
}
