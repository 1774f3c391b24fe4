/*
 * Lists the call-to-action display styles, which are serialized as their template strings by a
 * custom serializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable(with = CtaDisplayTemplateDtoSerializer::class)
enum class CtaDisplayTemplateDto(val template: String) {
    Button("Button"),
    Text("Text"),
}
