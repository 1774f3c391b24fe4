/*
 * Kotlinx-serialization model of a list of profiles, each holding photos, prompts, interests and
 * attributes with suggestion strings or tracking ids; every field defaults to null, so a missing
 * key decodes to null instead of failing.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class TelraNexRawProfilesDto(
    val items: List<Profile>? = null
) {
    @Serializable
    data class Profile(
        val userId: String? = null,
        val photos: List<Photo>? = null,
        val userProfilePrompts: Prompts? = null,
        val dordaRiaInterests: List<Interest>? = null,
        val userProfileAttributes: List<Attribute>? = null
    )

    @Serializable
    data class Photo(
        val id: String? = null,
        val suggestions: List<String>? = null
    )

    /**
     * Prompts nests its list under a text key, so prompt entries sit one level deeper than photos
     * or interests.
     */
    @Serializable
    data class Prompts(
        val text: List<Prompt>? = null
    )

    @Serializable
    data class Prompt(
        val promptId: Int? = null,
        val suggestions: List<String>? = null
    )

    @Serializable
    data class Attribute(
        val id: Int? = null,
        val contextTrackingId: String? = null
    )

    @Serializable
    data class Interest(
        val interestId: String? = null,
        val suggestions: List<String>? = null
    )
}
