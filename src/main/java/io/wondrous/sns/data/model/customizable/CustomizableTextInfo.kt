/*
 * Text customization setting: the maximum length allowed for custom text.
 */
package io.wondrous.sns.data.model.customizable

data class CustomizableTextInfo(
    val maxLength: Int
)
