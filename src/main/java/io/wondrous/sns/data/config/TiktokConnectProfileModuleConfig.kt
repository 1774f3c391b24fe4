/*
 * Holds one flag for showing the connect prompt in the profile.
 */
package io.wondrous.sns.data.config

data class TiktokConnectProfileModuleConfig(
    val isConnectPromptEnabled: Boolean
)
