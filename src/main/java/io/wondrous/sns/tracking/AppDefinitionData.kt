/*
 * Holds an app's business, app and version identifiers as an AppDefinition, and exposes the
 * private display name as appName.
 */
package io.wondrous.sns.tracking

@Deprecated(
    message = "Deprecated and will be removed",
    replaceWith = ReplaceWith("AppDefinitionData", "io.wondrous.sns.data.model.AppDefinitionData")
)
data class AppDefinitionData(
    override val businessId: String,
    override val appId: String,
    private val appDisplayName: String,
    override val appVersion: String
) : AppDefinition {
    override val appName: String
        get() = appDisplayName
}
