/*
 * Turns a template type name from serialized data into one of a fixed set of singleton templates,
 * or wraps any unrecognized name in a CustomTemplate so unknown values still decode. Each variant
 * carries its canonical name in type. fromTemplate compares the lowercased input against each
 * lowercased name. The class is bound to DisplayTemplateDtoSerializer, which is built from type
 * and fromTemplate.
 */
package com.aa.swipe.v3.interstitial.data.models

import java.util.Locale

import kotlinx.serialization.Serializable

/**
 * Represents a template to display an interstitial, parsed case-insensitively from its type name.
 */
@Serializable(with = DisplayTemplateDtoSerializer::class)
sealed class DisplayTemplateDto(val type: String) {
    /**
     * Adding a variant also needs a matching branch in fromTemplate; without it, its name decodes
     * as a CustomTemplate instead of the new object.
     */
    object DefaultTemplate : DisplayTemplateDto("Default")
    object SingleStackPhotoTemplate : DisplayTemplateDto("SingleStackPhoto")
    object SingleContentWithCenterPhotoTemplate : DisplayTemplateDto("SingleContentWithCenterPhoto")
    object SingleContentWithTiltedCenterPhotoTemplate : DisplayTemplateDto("SingleContentWithTiltedCenterPhoto")
    object SingleTiltedLikesPhotoTemplate : DisplayTemplateDto("SingleTiltedLikesPhoto")
    object DrawerWithRoundBorderPhotosTemplate : DisplayTemplateDto("DrawerWithRoundBorderPhotos")
    object TabbedRateCardAdTemplate : DisplayTemplateDto("TabbedRateCardAd")
    object SingleRateCardAdTemplate : DisplayTemplateDto("SingleRateCardAd")
    object DiscountedRateCardAdTemplate : DisplayTemplateDto("DiscountedRateCardAd")
    /**
     * The name comes from GOOGLE_AD, so changing that constant changes both this variant's type
     * and the string fromTemplate matches for it.
     */
    object GoogleAdTemplate : DisplayTemplateDto(GOOGLE_AD)
    /**
     * A plain class, not an object, so every unknown name makes a new instance that keeps the
     * input with its original casing; two instances with the same id are not equal by reference.
     */
    class CustomTemplate(id: String) : DisplayTemplateDto(id)

    companion object {
        const val GOOGLE_AD = "GoogleAd"

        /**
         * Example: "singleRATECARDad" lowercases to "singleratecardad" and returns
         * SingleRateCardAdTemplate, while "Promo" matches nothing and returns
         * CustomTemplate("Promo"). An empty string also falls through to CustomTemplate.
         * Locale.ROOT keeps the lowercasing the same on every device locale.
         */
        fun fromTemplate(template: String): DisplayTemplateDto =
            when (template.lowercase(Locale.ROOT)) {
                DefaultTemplate.type.lowercase(Locale.ROOT) -> DefaultTemplate
                TabbedRateCardAdTemplate.type.lowercase(Locale.ROOT) -> TabbedRateCardAdTemplate
                DiscountedRateCardAdTemplate.type.lowercase(Locale.ROOT) -> DiscountedRateCardAdTemplate
                SingleContentWithCenterPhotoTemplate.type.lowercase(Locale.ROOT) -> SingleContentWithCenterPhotoTemplate
                SingleRateCardAdTemplate.type.lowercase(Locale.ROOT) -> SingleRateCardAdTemplate
                SingleContentWithTiltedCenterPhotoTemplate.type.lowercase(Locale.ROOT) -> SingleContentWithTiltedCenterPhotoTemplate
                SingleStackPhotoTemplate.type.lowercase(Locale.ROOT) -> SingleStackPhotoTemplate
                SingleTiltedLikesPhotoTemplate.type.lowercase(Locale.ROOT) -> SingleTiltedLikesPhotoTemplate
                DrawerWithRoundBorderPhotosTemplate.type.lowercase(Locale.ROOT) -> DrawerWithRoundBorderPhotosTemplate
                GoogleAdTemplate.type.lowercase(Locale.ROOT) -> GoogleAdTemplate
                else -> CustomTemplate(template)
            }
    }
}
