/*
 * Metadata carried by CustomizableGiftMessage; customization may be null when none was supplied.
 */
package io.wondrous.sns.data.model.customizable

data class CustomizableMetadata(
    val customization: GiftCustomizationInfo?
)
