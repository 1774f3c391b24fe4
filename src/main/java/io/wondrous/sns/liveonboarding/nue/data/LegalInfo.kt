/*
 * Holds the app name and the optional privacy and terms links for the legal text.
 */
package io.wondrous.sns.liveonboarding.nue.data

data class LegalInfo(
        val appName: String,
        val privacyUrl: String?,
        val tosUrl: String?
)
