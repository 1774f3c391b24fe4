package com.aa.swipe.model

/**
 * An option the generic select screens list (gender identity, roots, denomination, profile
 * setting option): its id and name, its picture or emoji, and whether it can be picked.
 */
interface SelectableDefinition {
    val id: Int?
    val name: String?
    val drawable: Int?
    val canBeSelected: Boolean
    val emojiDrawable: List<String>?
}
