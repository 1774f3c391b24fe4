/*
 * Carries one warning sent to a user, with its title, body, source, reference id and type.
 */
package io.wondrous.sns.data.model

data class SnsUserWarning(
        val warningId: Int,
        val title: String,
        val body: String,
        val source: String,
        val referenceId: String,
        val type: String
)
