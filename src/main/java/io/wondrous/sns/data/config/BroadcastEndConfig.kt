/*
 * Broadcast end settings: the suggestions toggle defaults to off, and the nested extended end
 * screen config is required.
 */
package io.wondrous.sns.data.config

@Suppress("SNS_PARCELCHECK_PARCELABLE_CREATOR")
data class BroadcastEndConfig(
        val suggestionsEnabled: Boolean = false,
        val viewerExtendedEndScreen: ExtendedEndScreen
) {

    /**
     * The extended end screen defaults to disabled, with aboutMaxLines set to 4.
     */
    data class ExtendedEndScreen(
            val isEnabled: Boolean = false,
            val aboutMaxLines: Int = 4
    )
}
