/*
 * Lists the card types by their wire string, and is serialized through CallaRoTypeSerializer;
 * getFrom resolves strings without failing.
 */
package com.aa.swipe.swiper.model.config

import kotlinx.serialization.Serializable

@Serializable(with = CallaRoTypeSerializer::class)
enum class CallaRoType(val value: String) {
    FullScreenPhoto("FullScreenPhoto"),
    Photo("Photo"),
    ProfileHeader("ProfileHeader"),
    PhotoCarousel("PhotoCarousel"),
    DordaRia("DordaRia"),
    Essay("Essay"),
    Bio("Bio"),
    BioWithProfileAttributes("BioWithProfileAttributes"),
    UserProfileAttributes("UserProfileAttributes"),
    TextPrompt("TextPrompt"),
    VoicePrompt("VoicePrompt"),
    ShareReportBlock("ShareReportBlock"),
    BackToTop("BackToTop"),
    BioWithSections("BioWithSections"),
    BioWithSectionsBasic("BioWithSectionsBasic"),
    BioOrTextPrompt("BioOrTextPrompt"),
    CoreValues("CoreValues"),
    InteractionContext("InteractionContext"),
    FutureVision("FutureVision"),
    /**
     * The wire string differs from the entry name, so the lookup only accepts
     * "ProfileAttributeGridCard"; the string "Dimensions" gives Unknown.
     */
    Dimensions("ProfileAttributeGridCard"),
    Unknown("Unknown"),
    ;

    companion object {
        @JvmStatic
        fun getFrom(value: String?): CallaRoType {
            // The match ignores case, so "bio" gives Bio, while null or any unrecognized string
            // gives Unknown rather than an exception.
            return entries.firstOrNull { type ->
                type.value.equals(value, ignoreCase = true)
            } ?: Unknown
        }
    }
}
