/*
 * Custom text chosen for a gift, carried inside CustomizableMetadata.
 */
package io.wondrous.sns.data.model.customizable

data class GiftCustomizationInfo(
    val text: String
)
