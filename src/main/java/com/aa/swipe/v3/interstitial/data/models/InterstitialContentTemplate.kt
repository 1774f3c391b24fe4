/*
 * Models an interstitial content template as a few named singletons plus an open custom case, each
 * carrying its wire string in type. The companion's fromTemplate turns a string back into a
 * template, and the paired serializer relies on both.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

@Serializable(with = InterstitialContentTemplateSerializer::class)
sealed class InterstitialContentTemplate(
    val type: String,
) {
    object None : InterstitialContentTemplate("None")

    object IconBulletList : InterstitialContentTemplate("IconBulletList")

    object HorizontalCarousel : InterstitialContentTemplate("HorizontalCarousel")

    object VerticalCarousel : InterstitialContentTemplate("VerticalCarousel")

    /**
     * Keeps the incoming string as given, so its type keeps the original casing.
     */
    class CustomTemplate(
        id: String,
    ) : InterstitialContentTemplate(id)

    companion object {
        // Case-insensitive match against the known templates; anything else is kept as a custom template.
        fun fromTemplate(template: String): InterstitialContentTemplate =
            when (template.lowercase()) {
                // For example, "iconbulletlist" and "ICONBULLETLIST" both resolve to the
                // IconBulletList singleton.
                None.type.lowercase() -> None
                IconBulletList.type.lowercase() -> IconBulletList
                HorizontalCarousel.type.lowercase() -> HorizontalCarousel
                VerticalCarousel.type.lowercase() -> VerticalCarousel
                else -> CustomTemplate(template)
            }
    }
}
