/*
 * Encodes TermTypeDto as its name; any unmatched string, including differing case, decodes to
 * Unknown.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.StringEnumSerializer

object TermTypeDtoSerializer: StringEnumSerializer<TermTypeDto>(
    "TermTypeDto",
    { it.name },
    { string -> TermTypeDto.entries.firstOrNull { it.name == string } ?: TermTypeDto.Unknown }
)
