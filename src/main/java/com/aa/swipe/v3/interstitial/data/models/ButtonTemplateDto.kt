/*
 * Models a button's display template as four fixed singletons plus a custom case that holds any
 * other string. The type string is the value that fromTemplate maps back to a template.
 */
package com.aa.swipe.v3.interstitial.data.models

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable(with = ButtonTemplateDtoSerializer::class)
sealed class ButtonTemplateDto(val type: String) {

    object PlainButton : ButtonTemplateDto(type = "Button")

    object WhiteButton : ButtonTemplateDto(type = "WhiteButton")

    object BlackButton : ButtonTemplateDto(type = "BlackButton")

    object TextButton : ButtonTemplateDto(type = "Text")

    /**
     * Keeps the input string exactly as given, so unknown values keep their original casing.
     */
    class CustomButton(id: String) : ButtonTemplateDto(type = id)

    companion object {

        // Known templates match case-insensitively; anything else is kept as a custom template.
        fun fromTemplate(template: String): ButtonTemplateDto = when (template.lowercase(Locale.ROOT)) {
            // Example: "BUTTON" and "button" both lowercase to "button" and yield PlainButton,
            // whose type reads back as "Button".
            PlainButton.type.lowercase(Locale.ROOT) -> PlainButton
            WhiteButton.type.lowercase(Locale.ROOT) -> WhiteButton
            BlackButton.type.lowercase(Locale.ROOT) -> BlackButton
            TextButton.type.lowercase(Locale.ROOT) -> TextButton
            else -> CustomButton(template)
        }
    }
}
