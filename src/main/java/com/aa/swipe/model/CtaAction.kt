/*
 * Maps call-to-action type strings to enum entries, some of which carry a navigation option id;
 * lookup trims and lowercases the input and falls back to ExternalUrl.
 */
package com.aa.swipe.model

import java.util.Locale

enum class CtaAction(val type: String, val navOptionId: Int?) {
    ExternalUrl("externalurl", null),
    Profile("profiletab", 11),
    Swiper("swipertab", 22),
    Swly("swlytab", 33),
    Live("livestreamingtab", 111),
    Connections("connectionstab", 44);

    companion object {
        fun findCtaActionByType(type: String?): CtaAction {
            if (type == null) return ExternalUrl
            val typeString = type.trim().lowercase(Locale.ROOT)

            // Strings that match no entry, including blank ones, also yield ExternalUrl.
            return values().firstOrNull { it.type == typeString } ?: ExternalUrl
        }
    }
}
