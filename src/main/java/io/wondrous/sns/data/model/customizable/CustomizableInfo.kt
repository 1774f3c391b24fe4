/*
 * Holds the customization settings, here only the text settings.
 */
package io.wondrous.sns.data.model.customizable

data class CustomizableInfo(
    val textInfo: CustomizableTextInfo
)
