package com.aa.swipe.network.domains.onboarding

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the payload deserializes as null instead
 * of failing.
 */
@Serializable
class FirstNameConstraintResultGeneric {
    /**
     * The MinLength on the first name.
     */
    var minLength: Int? = null

    /**
     * The MaxLength on the first name.
     */
    var maxLength: Int? = null

    /**
     * A regex that allows for all allowed Character Sets.
     */
    var characterAllowedRegex: String? = null

    /**
     * The hint to give the user, to direct them to characters that are not accepted.
     */
    var hintText: String? = null
}
