/*
 * Value record that pairs a module alias and type string with its payload.
 */
package io.wondrous.sns.profile.modular.data

data class ProfileModuleDefinition(
    val alias: String,
    val type: String,
    val payload: ProfileModulePayload
)
