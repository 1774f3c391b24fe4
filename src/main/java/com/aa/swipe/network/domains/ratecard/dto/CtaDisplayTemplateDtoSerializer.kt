/*
 * Converts CtaDisplayTemplateDto to and from its template string. An unrecognized string, for
 * example "Link", decodes to Button instead of failing.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.StringEnumSerializer

object CtaDisplayTemplateDtoSerializer : StringEnumSerializer<CtaDisplayTemplateDto>(
    "CtaDisplayTemplateDto",
    CtaDisplayTemplateDto::template,
    { template -> CtaDisplayTemplateDto.entries.firstOrNull { it.template == template } ?: CtaDisplayTemplateDto.Button },
)
