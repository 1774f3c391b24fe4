/*
 * Plain holder for app identity and version that serves appDisplayName as the AppDefinition app
 * name.
 */
package io.wondrous.sns.data.model

data class AppDefinitionData(
    override val businessId: String,
    override val appId: String,
    val appDisplayName: String,
    override val appVersion: String
) : AppDefinition {
    override val appName
        get() = appDisplayName
}
