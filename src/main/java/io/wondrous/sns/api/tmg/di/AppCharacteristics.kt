/*
 * Holds the app's brand, version, package and optional variant, and formats them as a user-agent
 * part such as "brand/42 (id=pkg; variant=beta)".
 */
package io.wondrous.sns.api.tmg.di

data class AppCharacteristics(
        @AppBrand val appBrand: String,
        val versionCode: Number,
        val packageName: String,
        val variant: String?
)

fun AppCharacteristics.toUserAgentComponent(): String {
    val productToken = "$appBrand/$versionCode"

    val comment = mutableListOf("id=$packageName").apply {
        // The variant entry is added only when it is non-null, so the comment can hold just the
        // package id.
        variant?.let { add("variant=$it") }
    }.joinToString("; ")

    return "$productToken ($comment)"
}
