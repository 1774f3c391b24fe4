package io.wondrous.sns.data.model

/**
 * The host app as the live module names it to its backend and in its texts (written from its
 * callers: AppDefinitionData, SnsAppSpecifics.appDefinition).
 */
interface AppDefinition {
    val businessId: String
    val appId: String
    val appName: String
    val appVersion: String
}
