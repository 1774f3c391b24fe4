/*
 * Turns an icon type name from serialized data into one of a fixed set of singleton icons, or
 * wraps any unrecognized name in a CustomIcon so unknown values still decode. Each variant stores
 * its canonical name in type. fromTemplate matches names without regard to case, and
 * IconTypeDtoSerializer is built from both type and fromTemplate.
 */
package com.aa.swipe.v3.interstitial.data.models

import java.util.Locale

import kotlinx.serialization.Serializable

/**
 * Represents a template type for icons.
 */
@Serializable(with = IconTypeDtoSerializer::class)
sealed class IconTypeDto(val type: String) {
    /**
     * A new icon needs both an object here and a branch in fromTemplate; otherwise its name
     * decodes as a CustomIcon.
     */
    object CheckmarkIcon : IconTypeDto("Checkmark")
    object SortDescendingIcon : IconTypeDto("SortDescending")
    object LightningBoltIcon : IconTypeDto("LightningBolt")
    object MagnifyingGlassIcon : IconTypeDto("MagnifyingGlass")
    object ExternalLinkIcon : IconTypeDto("ExternalLink")
    object HeartIcon : IconTypeDto("Heart")
    object UndoIcon : IconTypeDto("Undo")
    object SortAscendingIcon : IconTypeDto("SortAscending")
    object StarIcon : IconTypeDto("Star")
    object RedoIcon : IconTypeDto("Redo")
    object DoubleCheckmarkIcon : IconTypeDto("DoubleCheckmark")
    object XIcon : IconTypeDto("X")
    object BackIcon : IconTypeDto("Back")
    /**
     * "None" is an ordinary variant, so the input "none" yields NoneIcon rather than null or a
     * CustomIcon.
     */
    object NoneIcon : IconTypeDto("None")
    object LockIcon : IconTypeDto("Lock")

    /**
     * Each unmatched name gets a new instance that keeps the exact input string, casing included.
     */
    class CustomIcon(id: String) : IconTypeDto(id)

    companion object {
        /**
         * Example: "lightningbolt" matches LightningBoltIcon, and "x" matches XIcon. "Arrow"
         * matches no branch and returns CustomIcon("Arrow"). Branch order does not matter because
         * every lowercased name is distinct. Locale.ROOT keeps matching the same across device
         * locales.
         */
        fun fromTemplate(template: String): IconTypeDto =
            when (template.lowercase(Locale.ROOT)) {
                NoneIcon.type.lowercase(Locale.ROOT) -> NoneIcon
                CheckmarkIcon.type.lowercase(Locale.ROOT) -> CheckmarkIcon
                LockIcon.type.lowercase(Locale.ROOT) -> LockIcon
                DoubleCheckmarkIcon.type.lowercase(Locale.ROOT) -> DoubleCheckmarkIcon
                MagnifyingGlassIcon.type.lowercase(Locale.ROOT) -> MagnifyingGlassIcon
                HeartIcon.type.lowercase(Locale.ROOT) -> HeartIcon
                BackIcon.type.lowercase(Locale.ROOT) -> BackIcon
                SortAscendingIcon.type.lowercase(Locale.ROOT) -> SortAscendingIcon
                SortDescendingIcon.type.lowercase(Locale.ROOT) -> SortDescendingIcon
                StarIcon.type.lowercase(Locale.ROOT) -> StarIcon
                LightningBoltIcon.type.lowercase(Locale.ROOT) -> LightningBoltIcon
                ExternalLinkIcon.type.lowercase(Locale.ROOT) -> ExternalLinkIcon
                UndoIcon.type.lowercase(Locale.ROOT) -> UndoIcon
                RedoIcon.type.lowercase(Locale.ROOT) -> RedoIcon
                XIcon.type.lowercase(Locale.ROOT) -> XIcon
                else -> CustomIcon(template)
            }
    }
}
