/*
 * Serializes categories as their value strings and decodes them via fromValue, so unrecognized
 * strings become Unknown.
 */
package com.aa.swipe.onboarding.terms.model

import com.aa.swipe.network.domains.StringEnumSerializer

object TermsAndConditionsCategorySerializer : StringEnumSerializer<TermsAndConditionsCategory>(
    serialName = "TermsAndConditionsCategory",
    toValue = TermsAndConditionsCategory::value,
    fromValue = TermsAndConditionsCategory.Companion::fromValue,
)
